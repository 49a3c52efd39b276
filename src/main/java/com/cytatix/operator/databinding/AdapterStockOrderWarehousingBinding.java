/*
 * Wraps the adapter_stock_order_warehousing layout. inflate builds the view tree and passes its
 * root to bind, which finds twelve descendants by id and keeps them, with the root, in an
 * immutable holder. Here the root field is a separate LinearLayout found by the id root beneath
 * the top ConstraintLayout; it is not the top view. Any missing view makes bind throw, so every
 * field of a returned holder is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class AdapterStockOrderWarehousingBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout returned by getRoot; a different object from the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompleted;

  /**
   * Declared as a ConstraintLayout, so the layout must use that class at ll_product_info or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llProductInfo;

  @NonNull
  public final LinearLayout llWarehouseInfo;

  /**
   * A child LinearLayout with id root, not the binding's top view. findChildViewById searches only
   * beneath rootView, so the top view itself never matches this lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvOrderInvalid;

  /**
   * Three fields use the custom NumberTextView type, and a plain TextView at these ids fails the
   * assignment cast in bind.
   */
  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final NumberTextView tvOrderTime;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final NumberTextView tvWarehousingNum;

  @NonNull
  public final TextView tvWarehousingNumFormat;

  @NonNull
  public final TextView tvWarehousingTitle;

  private AdapterStockOrderWarehousingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCompleted, @NonNull ConstraintLayout llProductInfo,
      @NonNull LinearLayout llWarehouseInfo, @NonNull LinearLayout root,
      @NonNull TextView tvCorpName, @NonNull TextView tvOrderInvalid,
      @NonNull NumberTextView tvOrderNumber, @NonNull NumberTextView tvOrderTime,
      @NonNull TextView tvWarehouse, @NonNull NumberTextView tvWarehousingNum,
      @NonNull TextView tvWarehousingNumFormat, @NonNull TextView tvWarehousingTitle) {
    this.rootView = rootView;
    this.ivCompleted = ivCompleted;
    this.llProductInfo = llProductInfo;
    this.llWarehouseInfo = llWarehouseInfo;
    this.root = root;
    this.tvCorpName = tvCorpName;
    this.tvOrderInvalid = tvOrderInvalid;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvWarehouse = tvWarehouse;
    this.tvWarehousingNum = tvWarehousingNum;
    this.tvWarehousingNumFormat = tvWarehousingNumFormat;
    this.tvWarehousingTitle = tvWarehousingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at parent.addView.
   */
  @NonNull
  public static AdapterStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the value handed to bind, while parent, if given,
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.adapter_stock_order_warehousing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockOrderWarehousingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break here jumps past the constructor to the throw, with id left at the lookup that
    // failed; ids after it are never queried.
    missingId: {
      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      ConstraintLayout llProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.ll_warehouse_info;
      LinearLayout llWarehouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouseInfo == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_order_invalid;
      TextView tvOrderInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInvalid == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      NumberTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_num;
      NumberTextView tvWarehousingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingNum == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_num_format;
      TextView tvWarehousingNumFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingNumFormat == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_title;
      TextView tvWarehousingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. It runs only after all
      // twelve lookups succeed, so a missing view is reported before a wrong root type.
      return new AdapterStockOrderWarehousingBinding((ConstraintLayout) rootView, ivCompleted,
          llProductInfo, llWarehouseInfo, root, tvCorpName, tvOrderInvalid, tvOrderNumber,
          tvOrderTime, tvWarehouse, tvWarehousingNum, tvWarehousingNumFormat, tvWarehousingTitle);
    }
    // Resolves the failed id to its resource name for the message; for example, a missing
    // tv_order_time gives a name ending in id/tv_order_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
