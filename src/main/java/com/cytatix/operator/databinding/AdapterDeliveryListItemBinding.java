/*
 * Binds the adapter_delivery_list_item layout, whose root is a SwipeMenuLayout, to twenty-five
 * public final fields: image views, divider views, LinearLayout sections, a ProgressBar and text
 * views. The inflate overloads pass the inflated root to bind, which looks each child id up once
 * in a fixed order. It either returns a complete instance or throws NullPointerException naming
 * the first missing id. The swipe layout is the root itself, so one object serves as both the
 * private rootView returned by getRoot and the public swipeLayout field. The root field is a
 * separate child LinearLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class AdapterDeliveryListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivWaitingStockOut;

  /**
   * line and lineRemark are typed as plain View, so bind accepts a widget of any class under those
   * ids without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llBatchDeliveryOrder;

  @NonNull
  public final LinearLayout llCustomerName;

  @NonNull
  public final LinearLayout llEndTask;

  @NonNull
  public final LinearLayout llPrintPickingOrder;

  @NonNull
  public final LinearLayout llShipper;

  @NonNull
  public final LinearLayout llWaitingStockOut;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * This is the child LinearLayout with id root, not the view getRoot returns; changes made
   * through it reach only that child, not the whole swipeable row.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Same object as rootView; it is exposed publicly with the SwipeMenuLayout type while rootView
   * stays private.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvCustomerCompany;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrintPickingOrder;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShipper;

  @NonNull
  public final TextView tvWaitingStockOut;

  @NonNull
  public final TextView tvWarehouseName;

  private AdapterDeliveryListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivMultiple, @NonNull ImageView ivWaitingStockOut, @NonNull View line,
      @NonNull View lineRemark, @NonNull LinearLayout llBatchDeliveryOrder,
      @NonNull LinearLayout llCustomerName, @NonNull LinearLayout llEndTask,
      @NonNull LinearLayout llPrintPickingOrder, @NonNull LinearLayout llShipper,
      @NonNull LinearLayout llWaitingStockOut, @NonNull ProgressBar pbProgress,
      @NonNull LinearLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvCustomerCompany, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvHandler,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPrintPickingOrder, @NonNull TextView tvProgress,
      @NonNull TextView tvRemark, @NonNull TextView tvShipper,
      @NonNull TextView tvWaitingStockOut, @NonNull TextView tvWarehouseName) {
    // Only bind invokes this constructor, so rootView and swipeLayout always arrive as the same
    // reference, and every other argument has already passed its null check.
    this.rootView = rootView;
    this.ivMultiple = ivMultiple;
    this.ivWaitingStockOut = ivWaitingStockOut;
    this.line = line;
    this.lineRemark = lineRemark;
    this.llBatchDeliveryOrder = llBatchDeliveryOrder;
    this.llCustomerName = llCustomerName;
    this.llEndTask = llEndTask;
    this.llPrintPickingOrder = llPrintPickingOrder;
    this.llShipper = llShipper;
    this.llWaitingStockOut = llWaitingStockOut;
    this.pbProgress = pbProgress;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvCustomerCompany = tvCustomerCompany;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvHandler = tvHandler;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvPrintPickingOrder = tvPrintPickingOrder;
    this.tvProgress = tvProgress;
    this.tvRemark = tvRemark;
    this.tvShipper = tvShipper;
    this.tvWaitingStockOut = tvWaitingStockOut;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; attaching is done by addView below, and a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_delivery_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeliveryListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so the code after the block can report exactly which
    // view broke the chain. With twenty-four lookups, the first missing one in this order wins: if
    // pb_progress and tv_remark are both absent, only pb_progress is named.
    missingId: {
      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_waiting_stock_out;
      ImageView ivWaitingStockOut = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitingStockOut == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_batch_delivery_order;
      LinearLayout llBatchDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.ll_customer_name;
      LinearLayout llCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerName == null) {
        break missingId;
      }

      id = R.id.ll_end_task;
      LinearLayout llEndTask = ViewBindings.findChildViewById(rootView, id);
      if (llEndTask == null) {
        break missingId;
      }

      id = R.id.ll_print_picking_order;
      LinearLayout llPrintPickingOrder = ViewBindings.findChildViewById(rootView, id);
      if (llPrintPickingOrder == null) {
        break missingId;
      }

      id = R.id.ll_shipper;
      LinearLayout llShipper = ViewBindings.findChildViewById(rootView, id);
      if (llShipper == null) {
        break missingId;
      }

      id = R.id.ll_waiting_stock_out;
      LinearLayout llWaitingStockOut = ViewBindings.findChildViewById(rootView, id);
      if (llWaitingStockOut == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Found by the same child lookup as the other views and kept in the root field, separate
      // from the cast rootView that follows.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The swipe layout needs no lookup or null check because it is the passed root. If rootView
      // is not a SwipeMenuLayout, this cast throws ClassCastException before the remaining text
      // views are checked, so a later missing id would not be the reported error.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_customer_company;
      TextView tvCustomerCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCompany == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_print_picking_order;
      TextView tvPrintPickingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintPickingOrder == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_shipper;
      TextView tvShipper = ViewBindings.findChildViewById(rootView, id);
      if (tvShipper == null) {
        break missingId;
      }

      id = R.id.tv_waiting_stock_out;
      TextView tvWaitingStockOut = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingStockOut == null) {
        break missingId;
      }

      // Last lookup: control reaches the constructor call only if it succeeds, so an instance
      // never holds a null field.
      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // Argument order must follow the constructor exactly. Many neighbours share the TextView or
      // LinearLayout type, so a swap compiles yet binds the wrong widget. This second cast of
      // rootView cannot fail once the one above has passed.
      return new AdapterDeliveryListItemBinding((SwipeMenuLayout) rootView, ivMultiple,
          ivWaitingStockOut, line, lineRemark, llBatchDeliveryOrder, llCustomerName, llEndTask,
          llPrintPickingOrder, llShipper, llWaitingStockOut, pbProgress, root, swipeLayout,
          tvCustomerCompany, tvCustomerName, tvCustomerPhone, tvHandler, tvOrderNumber, tvOrderTime,
          tvPrintPickingOrder, tvProgress, tvRemark, tvShipper, tvWaitingStockOut, tvWarehouseName);
    }
    // Only reached by a break, after which id holds the failing lookup's id; getResourceName turns
    // it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
