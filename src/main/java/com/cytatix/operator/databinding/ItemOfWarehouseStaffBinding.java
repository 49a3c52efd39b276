/*
 * Binds the warehouse-staff list item, whose root is a LinearLayout, to six typed child
 * references. The inflate overloads create the item_of_warehouse_staff layout and pass it to bind,
 * and bind alone can wrap a tree inflated elsewhere. bind looks up head_image, iv_select, tv_name,
 * tv_phone, tv_staff_order_auth and tv_staff_role in that order. It throws a NullPointerException
 * naming the first one absent, so the constructor is reached only with every view found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ItemOfWarehouseStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStaffOrderAuth;

  @NonNull
  public final TextView tvStaffRole;

  /**
   * Reached only from bind, once all six lookups have returned views.
   */
  private ItemOfWarehouseStaffBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView headImage, @NonNull ImageView ivSelect, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvStaffOrderAuth,
      @NonNull TextView tvStaffRole) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStaffOrderAuth = tvStaffOrderAuth;
    this.tvStaffRole = tvStaffRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfWarehouseStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfWarehouseStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own LinearLayout. Attaching is done
    // by hand with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_warehouse_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfWarehouseStaffBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // A failed lookup breaks out here with id still set. If, say, head_image, iv_select and
    // tv_name are found but tv_phone is not, the message names tv_phone.
    missingId: {
      id = R.id.head_image;
      RoundedImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_staff_order_auth;
      TextView tvStaffOrderAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffOrderAuth == null) {
        break missingId;
      }

      id = R.id.tv_staff_role;
      TextView tvStaffRole = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffRole == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ItemOfWarehouseStaffBinding((LinearLayout) rootView, headImage, ivSelect, tvName,
          tvPhone, tvStaffOrderAuth, tvStaffRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
