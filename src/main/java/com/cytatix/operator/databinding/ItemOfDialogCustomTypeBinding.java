/*
 * Builds typed access to the item_of_dialog_custom_type layout. inflate creates the views and
 * hands the root to bind, which finds a delete image and two text views by id. The public root
 * field is the ConstraintLayout root itself, so root and getRoot() return the same object. A
 * missing child ends bind with a NullPointerException that names its id.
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

public final class ItemOfDialogCustomTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * This is the same object as rootView, and callers can reach it either as this field or through
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAllocation;

  @NonNull
  public final TextView tvTypeName;

  private ItemOfDialogCustomTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ConstraintLayout root, @NonNull TextView tvAllocation,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.root = root;
    this.tvAllocation = tvAllocation;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfDialogCustomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfDialogCustomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation by addView, so it needs a non-null parent. Passing
    // parent here only gives the root matching layout params.
    View root = inflater.inflate(R.layout.item_of_dialog_custom_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfDialogCustomTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // No search is made for this field: the root view is cast directly, which throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_allocation;
      TextView tvAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocation == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemOfDialogCustomTypeBinding((ConstraintLayout) rootView, ivDelete, root,
          tvAllocation, tvTypeName);
    }
    // Only a break from the block above reaches this line. For example, a layout without
    // tv_allocation stops after iv_delete is found, and the message names tv_allocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
