/*
 * Binds a ConstraintLayout item with one ImageView and three TextViews. bind checks the image and
 * the labels by ID and throws naming the first absent one. The sjSupplierInfo field is not looked
 * up but set to the root itself.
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

import com.paifa.operator.R;

public final class ItemOfProductSupplierInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * Same object as rootView, so this field and getRoot return identical references.
   */
  @NonNull
  public final ConstraintLayout sjSupplierInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvTitle;

  private ItemOfProductSupplierInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightIcon, @NonNull ConstraintLayout sjSupplierInfo,
      @NonNull TextView tvDesc, @NonNull TextView tvExtra, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.sjSupplierInfo = sjSupplierInfo;
    this.tvDesc = tvDesc;
    this.tvExtra = tvExtra;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfProductSupplierInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfProductSupplierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach true would make the inflater return parent instead of the row, so false is
    // used and addView below attaches when requested.
    View root = inflater.inflate(R.layout.item_of_product_supplier_info, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfProductSupplierInfoBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, so this step never breaks out. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the labels are
      // checked. id keeps iv_right_icon's value until the next lookup overwrites it.
      ConstraintLayout sjSupplierInfo = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both ConstraintLayout arguments are rootView.
      return new ItemOfProductSupplierInfoBinding((ConstraintLayout) rootView, ivRightIcon,
          sjSupplierInfo, tvDesc, tvExtra, tvTitle);
    }
    // id is the first label or image that was not found, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
