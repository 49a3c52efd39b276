/*
 * Binds the views of the activity_stock_scan_setting layout, whose root is a ConstraintLayout, to
 * ten typed fields: three image views, a SimpleActionBar, four text views and two plain views. The
 * static inflate methods inflate the layout and pass the root to bind. bind can also wrap a root
 * that was inflated elsewhere. bind checks each id in turn and stops at the first one not found
 * among the root's descendants, throwing with its resource name; otherwise it returns the binding
 * through the private constructor. The binding only holds references and adds no behavior to the
 * views.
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

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityStockScanSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddCart;

  @NonNull
  public final ImageView ivToOrder;

  @NonNull
  public final ImageView ivToOrderAdd;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvTitleHint;

  @NonNull
  public final TextView tvToOrder;

  @NonNull
  public final TextView tvToOrderAdd;

  /**
   * Declared as plain View, so callers get only View methods from it without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ActivityStockScanSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddCart, @NonNull ImageView ivToOrder, @NonNull ImageView ivToOrderAdd,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAddCart, @NonNull TextView tvTitleHint,
      @NonNull TextView tvToOrder, @NonNull TextView tvToOrderAdd, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ivAddCart = ivAddCart;
    this.ivToOrder = ivToOrder;
    this.ivToOrderAdd = ivToOrderAdd;
    this.topBar = topBar;
    this.tvAddCart = tvAddCart;
    this.tvTitleHint = tvTitleHint;
    this.tvToOrder = tvToOrder;
    this.tvToOrderAdd = tvToOrderAdd;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockScanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockScanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a non-null parent is
    // needed when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_stock_scan_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockScanSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets a single break leave any of the ten checks for the shared error path
    // below, instead of repeating the throw after each check.
    missingId: {
      id = R.id.iv_add_cart;
      ImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.iv_to_order;
      ImageView ivToOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivToOrder == null) {
        break missingId;
      }

      id = R.id.iv_to_order_add;
      ImageView ivToOrderAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivToOrderAdd == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.tv_to_order;
      TextView tvToOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvToOrder == null) {
        break missingId;
      }

      id = R.id.tv_to_order_add;
      TextView tvToOrderAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvToOrderAdd == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ActivityStockScanSettingBinding((ConstraintLayout) rootView, ivAddCart, ivToOrder,
          ivToOrderAdd, topBar, tvAddCart, tvTitleHint, tvToOrder, tvToOrderAdd, viewLine1,
          viewLine2);
    }
    // If iv_to_order is absent, for example, the first check passes, id is then set to
    // R.id.iv_to_order, the break leads here, and the message ends with id/iv_to_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
