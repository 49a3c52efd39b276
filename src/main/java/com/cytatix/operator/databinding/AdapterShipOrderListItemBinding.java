/*
 * Binds the views of the ship-order list item layout to typed fields so adapter code can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up each required child by ID in a fixed order, stops at the first one that is absent
 * and throws with that ID's resource name; only the product total amount container may be missing.
 * The private constructor just stores the views, so each instance holds the views of one inflated
 * item.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class AdapterShipOrderListItemBinding implements ViewBinding {
  /**
   * Top view of the inflated item, returned by getRoot; bind passes the same object as
   * swipeLayout, so both fields refer to one view.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final View empty;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final View line;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llCloudPrint;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final LinearLayout llInputExpress;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llProductCategory;

  /**
   * Null when the inflated layout has no view with ID ll_product_total_amount, since bind skips
   * the required-view check for it; check before use.
   */
  @Nullable
  public final LinearLayout llProductTotalAmount;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final RelativeLayout root;

  /**
   * The root view itself rather than a child, obtained by cast in bind; the same object getRoot
   * returns.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvOrderNumberAndHandler;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final NumberTextView tvProductCategory;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplierMark;

  @NonNull
  public final NumberTextView tvTotalAmount;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Reached only from bind, after every required lookup has returned a non-null view.
   */
  private AdapterShipOrderListItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull View empty,
      @NonNull ImageView ivCompleted, @NonNull View line, @NonNull View lineRemark,
      @NonNull LinearLayout llCloudPrint, @NonNull LinearLayout llDel,
      @NonNull LinearLayout llExpress, @NonNull LinearLayout llInputExpress,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llProductCategory,
      @Nullable LinearLayout llProductTotalAmount, @NonNull LinearLayout llWarehouse,
      @NonNull RelativeLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvCustomerName, @NonNull TextView tvExpress,
      @NonNull TextView tvOrderNumberAndHandler, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPrintNumber, @NonNull NumberTextView tvProductCategory,
      @NonNull TextView tvRemark, @NonNull TextView tvSupplierMark,
      @NonNull NumberTextView tvTotalAmount, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivCompleted = ivCompleted;
    this.line = line;
    this.lineRemark = lineRemark;
    this.llCloudPrint = llCloudPrint;
    this.llDel = llDel;
    this.llExpress = llExpress;
    this.llInputExpress = llInputExpress;
    this.llPrint = llPrint;
    this.llProductCategory = llProductCategory;
    this.llProductTotalAmount = llProductTotalAmount;
    this.llWarehouse = llWarehouse;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvCustomerName = tvCustomerName;
    this.tvExpress = tvExpress;
    this.tvOrderNumberAndHandler = tvOrderNumberAndHandler;
    this.tvOrderTime = tvOrderTime;
    this.tvPrintNumber = tvPrintNumber;
    this.tvProductCategory = tvProductCategory;
    this.tvRemark = tvRemark;
    this.tvSupplierMark = tvSupplierMark;
    this.tvTotalAmount = tvTotalAmount;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so no container's layout params are applied to the
   * root.
   */
  @NonNull
  public static AdapterShipOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only supplies layout params, then adds the view
   * itself when attachToParent is true; in that case parent must not be null because addView is
   * called on it.
   */
  @NonNull
  public static AdapterShipOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_ship_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShipOrderListItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every null lookup breaks out of this labeled block to the error path below; reaching the
    // return means all required views were found.
    missingId: {
      id = R.id.empty;
      // findChildViewById searches the children below rootView, not rootView itself, which is why
      // the root is taken by cast further down.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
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

      id = R.id.ll_cloud_print;
      LinearLayout llCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (llCloudPrint == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_express;
      LinearLayout llExpress = ViewBindings.findChildViewById(rootView, id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.ll_input_express;
      LinearLayout llInputExpress = ViewBindings.findChildViewById(rootView, id);
      if (llInputExpress == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_product_category;
      LinearLayout llProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (llProductCategory == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      LinearLayout llProductTotalAmount = ViewBindings.findChildViewById(rootView,
          R.id.ll_product_total_amount);

      // The optional lookup above left id unchanged, so id is set again before this required
      // check.
      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      // This root is a RelativeLayout found among the children with ID root; it is a different
      // view from rootView.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so a root view of another
      // type throws ClassCastException instead of the missing-view error.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpress == null) {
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

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_category;
      NumberTextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategory == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_supplier_mark;
      TextView tvSupplierMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierMark == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      NumberTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      return new AdapterShipOrderListItemBinding((SwipeMenuLayout) rootView, empty, ivCompleted,
          line, lineRemark, llCloudPrint, llDel, llExpress, llInputExpress, llPrint,
          llProductCategory, llProductTotalAmount, llWarehouse, root, swipeLayout, tvCustomerName,
          tvExpress, tvOrderNumberAndHandler, tvOrderTime, tvPrintNumber, tvProductCategory,
          tvRemark, tvSupplierMark, tvTotalAmount, tvWarehouse);
    }
    // Reached only by a break; getResourceName turns id into its package:type/name form. Example:
    // if empty through ll_cloud_print are found but ll_del is not, id still holds R.id.ll_del and
    // the message names ll_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
