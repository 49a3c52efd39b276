/*
 * Binds the item_of_flow_type layout, whose root is a SwipeMenuLayout containing a
 * ConstraintLayout, an edit image and three text views. The inflate overloads build the tree and
 * then call bind. bind resolves five children by id. The swipe layout is not looked up: bind
 * reuses the root view itself for it. bind then returns the instance, or throws with the first
 * missing id.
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
import com.paifa.operator.R;

public final class ItemOfFlowTypeBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  /**
   * A child ConstraintLayout whose id is root. It is a different object from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the same object as rootView, because bind assigns the root view itself here rather than
   * looking it up.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAllocation;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvTypeName;

  private ItemOfFlowTypeBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ConstraintLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvAllocation, @NonNull TextView tvDel, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvAllocation = tvAllocation;
    this.tvDel = tvDel;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfFlowTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfFlowTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_flow_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfFlowTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a null result breaks out, the message names the view that
    // failed, for example tv_allocation if only that view is absent.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // No lookup or null check is needed, because the root itself is used. A root that is not a
      // SwipeMenuLayout throws ClassCastException here, before the remaining lookups run.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_allocation;
      TextView tvAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocation == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // rootView and swipeLayout both receive the same root view.
      return new ItemOfFlowTypeBinding((SwipeMenuLayout) rootView, ivEdit, root, swipeLayout,
          tvAllocation, tvDel, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
