/*
 * Maps the views of the activity_order_return layout onto typed public fields. The inflate
 * overloads inflate that layout without attaching it, optionally add it to a parent, and pass the
 * root to bind. bind looks up each required id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. The private constructor is reached only after all thirteen
 * lookups succeed, and the root must be a LinearLayout for the final cast.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityOrderReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llDeliveryType;

  @NonNull
  public final RadioButton rbDeliveryNo;

  @NonNull
  public final RadioButton rbDeliveryYes;

  /**
   * Bound separately from rbDeliveryNo and rbDeliveryYes; bind does not check that the two buttons
   * sit inside this group, only that each id exists under the root.
   */
  @NonNull
  public final RadioGroup rgDeliveryType;

  /**
   * Typed as SimpleActionBar, so the view with id rl_top must be one; the generic lookup result is
   * cast on assignment, and a type mismatch surfaces as a ClassCastException.
   */
  @NonNull
  public final SimpleActionBar rlTop;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SettingJumpItem sjiOrder;

  @NonNull
  public final SettingJumpItem sjiReason;

  @NonNull
  public final TextView tvDeliveryType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSelectedTitle;

  /**
   * Private; bind is its only caller and has already rejected nulls, so the constructor only
   * stores references.
   */
  private ActivityOrderReturnBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llDeliveryType,
      @NonNull RadioButton rbDeliveryNo, @NonNull RadioButton rbDeliveryYes,
      @NonNull RadioGroup rgDeliveryType, @NonNull SimpleActionBar rlTop,
      @NonNull RecyclerView rvProduct, @NonNull SettingJumpItem sjiOrder,
      @NonNull SettingJumpItem sjiReason, @NonNull TextView tvDeliveryType, @NonNull TextView tvSave,
      @NonNull TextView tvSelected, @NonNull TextView tvSelectedTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llDeliveryType = llDeliveryType;
    this.rbDeliveryNo = rbDeliveryNo;
    this.rbDeliveryYes = rbDeliveryYes;
    this.rgDeliveryType = rgDeliveryType;
    this.rlTop = rlTop;
    this.rvProduct = rvProduct;
    this.sjiOrder = sjiOrder;
    this.sjiReason = sjiReason;
    this.tvDeliveryType = tvDeliveryType;
    this.tvSave = tvSave;
    this.tvSelected = tvSelected;
    this.tvSelectedTitle = tvSelectedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root rather than parent; parent must
    // be non-null if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_order_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReturnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break skips the return and lands on the throw, with id left at the lookup that failed;
    // ids are checked in this order, so if app_bar_layout and tv_save are both absent the message
    // names app_bar_layout.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_delivery_type;
      LinearLayout llDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryType == null) {
        break missingId;
      }

      id = R.id.rb_delivery_no;
      RadioButton rbDeliveryNo = ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryNo == null) {
        break missingId;
      }

      id = R.id.rb_delivery_yes;
      RadioButton rbDeliveryYes = ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryYes == null) {
        break missingId;
      }

      id = R.id.rg_delivery_type;
      RadioGroup rgDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (rgDeliveryType == null) {
        break missingId;
      }

      id = R.id.rl_top;
      SimpleActionBar rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.sji_order;
      SettingJumpItem sjiOrder = ViewBindings.findChildViewById(rootView, id);
      if (sjiOrder == null) {
        break missingId;
      }

      id = R.id.sji_reason;
      SettingJumpItem sjiReason = ViewBindings.findChildViewById(rootView, id);
      if (sjiReason == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type;
      TextView tvDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_selected_title;
      TextView tvSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityOrderReturnBinding((LinearLayout) rootView, appBarLayout, llDeliveryType,
          rbDeliveryNo, rbDeliveryYes, rgDeliveryType, rlTop, rvProduct, sjiOrder, sjiReason,
          tvDeliveryType, tvSave, tvSelected, tvSelectedTitle);
    }
    // Produces the package:type/entry name, so a missing rv_product yields a message ending in
    // id/rv_product.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
