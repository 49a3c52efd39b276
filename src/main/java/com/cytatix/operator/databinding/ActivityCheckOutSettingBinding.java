/*
 * Binds the activity_check_out_setting layout, which carries eight CheckBoxes, eight
 * LinearLayouts, two plain Views and a SimpleActionBar, to final fields. Either inflate overload
 * builds the tree and passes it to bind. bind looks the nineteen children up one by one and
 * constructs the binding only after every lookup succeeds. If a lookup fails, it throws with the
 * resource name of the first missing id, and the rest are not searched. The root LinearLayout is
 * private and returned by getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCheckOutSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDeliveryDate;

  @NonNull
  public final CheckBox cbFreight;

  @NonNull
  public final CheckBox cbHandler;

  @NonNull
  public final CheckBox cbOrderDate;

  @NonNull
  public final CheckBox cbReceiveAddress;

  @NonNull
  public final CheckBox cbRemark;

  @NonNull
  public final CheckBox cbStore;

  @NonNull
  public final CheckBox cbWarehouse;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast; the same holds for lineWarehouse.
   */
  @NonNull
  public final View lineStore;

  @NonNull
  public final View lineWarehouse;

  @NonNull
  public final LinearLayout llDeliveryDate;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llHandler;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llReceiveAddress;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * Its lookup uses R.id.selectCustomerActionBar, so the layout id must keep this exact spelling
   * for bind to find it.
   */
  @NonNull
  public final SimpleActionBar selectCustomerActionBar;

  /**
   * Eight CheckBox and eight LinearLayout parameters share types, so swapping two arguments in the
   * call inside bind would still compile but bind the wrong views; keep the argument order there
   * in step with this list.
   */
  private ActivityCheckOutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDeliveryDate, @NonNull CheckBox cbFreight, @NonNull CheckBox cbHandler,
      @NonNull CheckBox cbOrderDate, @NonNull CheckBox cbReceiveAddress, @NonNull CheckBox cbRemark,
      @NonNull CheckBox cbStore, @NonNull CheckBox cbWarehouse, @NonNull View lineStore,
      @NonNull View lineWarehouse, @NonNull LinearLayout llDeliveryDate,
      @NonNull LinearLayout llFreight, @NonNull LinearLayout llHandler,
      @NonNull LinearLayout llOrderDate, @NonNull LinearLayout llReceiveAddress,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llWarehouse, @NonNull SimpleActionBar selectCustomerActionBar) {
    this.rootView = rootView;
    this.cbDeliveryDate = cbDeliveryDate;
    this.cbFreight = cbFreight;
    this.cbHandler = cbHandler;
    this.cbOrderDate = cbOrderDate;
    this.cbReceiveAddress = cbReceiveAddress;
    this.cbRemark = cbRemark;
    this.cbStore = cbStore;
    this.cbWarehouse = cbWarehouse;
    this.lineStore = lineStore;
    this.lineWarehouse = lineWarehouse;
    this.llDeliveryDate = llDeliveryDate;
    this.llFreight = llFreight;
    this.llHandler = llHandler;
    this.llOrderDate = llOrderDate;
    this.llReceiveAddress = llReceiveAddress;
    this.llRemark = llRemark;
    this.llStore = llStore;
    this.llWarehouse = llWarehouse;
    this.selectCustomerActionBar = selectCustomerActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without a parent's layout parameters and comes
    // back detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root; parent only
    // lets the inflater derive layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_check_out_setting, parent, false);
    if (attachToParent) {
      // Runs only when requested; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOutSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported. Example: if only ll_store is missing, the first
    // sixteen lookups succeed, the seventeenth breaks with id set to R.id.ll_store, and
    // ll_warehouse and selectCustomerActionBar are never searched.
    missingId: {
      id = R.id.cb_delivery_date;
      CheckBox cbDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (cbDeliveryDate == null) {
        break missingId;
      }

      id = R.id.cb_freight;
      CheckBox cbFreight = ViewBindings.findChildViewById(rootView, id);
      if (cbFreight == null) {
        break missingId;
      }

      id = R.id.cb_handler;
      CheckBox cbHandler = ViewBindings.findChildViewById(rootView, id);
      if (cbHandler == null) {
        break missingId;
      }

      id = R.id.cb_order_date;
      CheckBox cbOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderDate == null) {
        break missingId;
      }

      id = R.id.cb_receive_address;
      CheckBox cbReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbReceiveAddress == null) {
        break missingId;
      }

      id = R.id.cb_remark;
      CheckBox cbRemark = ViewBindings.findChildViewById(rootView, id);
      if (cbRemark == null) {
        break missingId;
      }

      id = R.id.cb_store;
      CheckBox cbStore = ViewBindings.findChildViewById(rootView, id);
      if (cbStore == null) {
        break missingId;
      }

      id = R.id.cb_warehouse;
      CheckBox cbWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (cbWarehouse == null) {
        break missingId;
      }

      id = R.id.line_store;
      View lineStore = ViewBindings.findChildViewById(rootView, id);
      if (lineStore == null) {
        break missingId;
      }

      id = R.id.line_warehouse;
      View lineWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (lineWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_delivery_date;
      LinearLayout llDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDate == null) {
        break missingId;
      }

      id = R.id.ll_freight;
      LinearLayout llFreight = ViewBindings.findChildViewById(rootView, id);
      if (llFreight == null) {
        break missingId;
      }

      id = R.id.ll_handler;
      LinearLayout llHandler = ViewBindings.findChildViewById(rootView, id);
      if (llHandler == null) {
        break missingId;
      }

      id = R.id.ll_order_date;
      LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.ll_receive_address;
      LinearLayout llReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveAddress == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.selectCustomerActionBar;
      SimpleActionBar selectCustomerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerActionBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here after all lookups have passed.
      return new ActivityCheckOutSettingBinding((LinearLayout) rootView, cbDeliveryDate, cbFreight,
          cbHandler, cbOrderDate, cbReceiveAddress, cbRemark, cbStore, cbWarehouse, lineStore,
          lineWarehouse, llDeliveryDate, llFreight, llHandler, llOrderDate, llReceiveAddress,
          llRemark, llStore, llWarehouse, selectCustomerActionBar);
    }
    // Reached only on failure; getResourceName produces a "package:id/entry" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
