/*
 * Binds a swipeable order row: it inflates adapter_fast_stock, whose root is a SwipeMenuLayout,
 * and collects a divider view, an inner RelativeLayout, ten TextViews and a NumberTextView for the
 * total amount. bind checks the children one id at a time in a fixed order, from line through
 * tv_wait_fast_stock, and stops at the first absent one, so a layout missing several views reports
 * only the earliest. Only a full set reaches the private constructor, so once an instance exists
 * every public field can be read without a null check.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class AdapterFastStockBinding implements ViewBinding {
  /**
   * This is the SwipeMenuLayout returned by getRoot; swipeLayout refers to this same view.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final View line;

  /**
   * An inner RelativeLayout found by its own root id; it is distinct from rootView and from the
   * view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Set from rootView by cast, so it is the same object as getRoot().
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvFastStock;

  @NonNull
  public final TextView tvOrderNumberAndHandler;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final NumberTextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvWaitFastStock;

  private AdapterFastStockBinding(@NonNull SwipeMenuLayout rootView, @NonNull View line,
      @NonNull RelativeLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDel, @NonNull TextView tvFastStock,
      @NonNull TextView tvOrderNumberAndHandler, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderType, @NonNull TextView tvRemark, @NonNull TextView tvShop,
      @NonNull NumberTextView tvTotalAmount, @NonNull TextView tvTotalQty,
      @NonNull TextView tvWaitFastStock) {
    this.rootView = rootView;
    this.line = line;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvCustomerName = tvCustomerName;
    this.tvDel = tvDel;
    this.tvFastStock = tvFastStock;
    this.tvOrderNumberAndHandler = tvOrderNumberAndHandler;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvRemark = tvRemark;
    this.tvShop = tvShop;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalQty = tvTotalQty;
    this.tvWaitFastStock = tvWaitFastStock;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFastStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFastStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row gets layout params from it. Attaching happens below, if
    // at all, so bind receives the inflated SwipeMenuLayout.
    View root = inflater.inflate(R.layout.adapter_fast_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFastStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // Each lookup first stores its id, so a break leaves id pointing at the view that failed.
      // The order of these blocks decides which id the exception reports.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // No lookup is made here because the root is the swipe layout. A root of another type fails
      // with ClassCastException rather than the missing-view exception.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_fast_stock;
      TextView tvFastStock = ViewBindings.findChildViewById(rootView, id);
      if (tvFastStock == null) {
        break missingId;
      }

      id = R.id.tv_order_number_and_handler;
      TextView tvOrderNumberAndHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberAndHandler == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      // Typed as NumberTextView. If the view with this id is of another type, the assignment from
      // the generic lookup fails with ClassCastException instead of reaching a break.
      NumberTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_wait_fast_stock;
      TextView tvWaitFastStock = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitFastStock == null) {
        break missingId;
      }

      // rootView is cast again here and is also passed as swipeLayout, so both fields hold one
      // object.
      return new AdapterFastStockBinding((SwipeMenuLayout) rootView, line, root, swipeLayout,
          tvCustomerName, tvDel, tvFastStock, tvOrderNumberAndHandler, tvOrderTime, tvOrderType,
          tvRemark, tvShop, tvTotalAmount, tvTotalQty, tvWaitFastStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
