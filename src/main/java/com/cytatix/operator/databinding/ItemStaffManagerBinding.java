/*
 * Binds the item_staff_manager layout, whose root is a SwipeMenuLayout, to typed fields. These
 * cover an avatar, a selection mark, an inner content layout, a delete label and four text fields.
 * bind looks up every child except the root by ID and stops at the first one missing, throwing an
 * exception that names it. The same root object is exposed twice, through getRoot and through
 * swipeLayout. Code that uses this binding must therefore not treat those two as different views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ItemStaffManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance stored in swipeLayout.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final ImageView ivSelected;

  /**
   * A child layout found under the ID root. It is not the binding's top-level view, which is
   * rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Not looked up: bind takes it from the root view itself.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStaffOrderAuth;

  @NonNull
  public final TextView tvStaffRole;

  private ItemStaffManagerBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RoundedImageView headImage, @NonNull ImageView ivSelected,
      @NonNull ConstraintLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvDel, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvStaffOrderAuth, @NonNull TextView tvStaffRole) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.ivSelected = ivSelected;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStaffOrderAuth = tvStaffOrderAuth;
    this.tvStaffRole = tvStaffRole;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and uses parent only for layout params. The root is added to parent
    // afterwards, and only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_staff_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order head_image, iv_selected, root, tv_del, tv_name, tv_phone,
    // tv_staff_order_auth, tv_staff_role. id is updated before each one so a miss is reported by
    // its own name.
    missingId: {
      id = R.id.head_image;
      RoundedImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root that is not a SwipeMenuLayout throws
      // ClassCastException here, before tv_del and the later views are searched.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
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

      // rootView and swipeLayout receive the same object.
      return new ItemStaffManagerBinding((SwipeMenuLayout) rootView, headImage, ivSelected, root,
          swipeLayout, tvDel, tvName, tvPhone, tvStaffOrderAuth, tvStaffRole);
    }
    // Reached only by a break. id is still the ID whose lookup returned null, and it is converted
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
