/*
 * Binds the adapter_revert_product layout, whose root is a RelativeLayout, to an object that
 * exposes six child views plus the root itself. The inflate overloads build the view tree and hand
 * it to bind. bind looks up each child by id and stops at the first missing one; otherwise it
 * calls the private constructor once with every view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterRevertProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivProductImage;

  /**
   * Refers to the same object as rootView; the layout root is exposed publicly under this name,
   * while rootView stays private behind getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDelDate;

  @NonNull
  public final TextView tvDelStaffName;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  private AdapterRevertProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMultiple, @NonNull ImageView ivProductImage,
      @NonNull RelativeLayout root, @NonNull TextView tvDelDate, @NonNull TextView tvDelStaffName,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivMultiple = ivMultiple;
    this.ivProductImage = ivProductImage;
    this.root = root;
    this.tvDelDate = tvDelDate;
    this.tvDelStaffName = tvDelStaffName;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRevertProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRevertProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root and not the parent. When
    // a parent is given, it only supplies layout params until addView below runs on request.
    View root = inflater.inflate(R.layout.adapter_revert_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRevertProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      // The root is taken from rootView by a cast rather than a lookup, so it can never be the id
      // reported as missing. A root of another type raises ClassCastException here, after the two
      // image lookups have passed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_del_date;
      TextView tvDelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDelDate == null) {
        break missingId;
      }

      id = R.id.tv_del_staff_name;
      TextView tvDelStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvDelStaffName == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The rootView argument and root hold the same view, so getRoot() and the root field return
      // one object.
      return new AdapterRevertProductBinding((RelativeLayout) rootView, ivMultiple, ivProductImage,
          root, tvDelDate, tvDelStaffName, tvProductAttr, tvProductName);
    }
    // id comes from the lookup that broke out of the block. For example, it is
    // R.id.tv_del_staff_name when tv_del_date was found but the staff-name view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
