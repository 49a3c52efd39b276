/*
 * Holds typed references to the views of the stock-order list item, whose root is a
 * SwipeMenuLayout. Callers get an instance from inflate, which inflates
 * R.layout.item_of_stockorder and hands the view to bind, or they call bind directly on a view
 * already inflated from that layout. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent, so a returned instance has every field set. All fields
 * are final and are assigned once in the private constructor, so the references do not change
 * after binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class ItemOfStockorderBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is the same object as swipeLayout, because bind takes both
   * from rootView.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llInStock;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llServicePrint;

  @NonNull
  public final LinearLayout llSupplierInfo;

  /**
   * A LinearLayout child whose id is R.id.root. It is a different view from getRoot(), which
   * returns the outer SwipeMenuLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Not looked up as a child: bind stores the root view itself here, so this field and getRoot()
   * refer to one object.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final NumberTextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplierInfo;

  @NonNull
  public final TextView tvSupplierMark;

  @NonNull
  public final TextView tvWarehouseName;

  @NonNull
  public final View viewRemark;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned a
   * non-null view.
   */
  private ItemOfStockorderBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivCompleted,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llInStock, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llServicePrint, @NonNull LinearLayout llSupplierInfo,
      @NonNull LinearLayout root, @NonNull SwipeMenuLayout swipeLayout, @NonNull NumberTextView tvDebt,
      @NonNull NumberTextView tvMoney, @NonNull NumberTextView tvOrderNumber,
      @NonNull NumberTextView tvOrderTime, @NonNull TextView tvOrderType, @NonNull TextView tvPrint,
      @NonNull TextView tvPrintNumber, @NonNull TextView tvQuantity, @NonNull TextView tvRemark,
      @NonNull TextView tvSupplierInfo, @NonNull TextView tvSupplierMark,
      @NonNull TextView tvWarehouseName, @NonNull View viewRemark) {
    this.rootView = rootView;
    this.ivCompleted = ivCompleted;
    this.llEdit = llEdit;
    this.llInStock = llInStock;
    this.llPrint = llPrint;
    this.llServicePrint = llServicePrint;
    this.llSupplierInfo = llSupplierInfo;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvDebt = tvDebt;
    this.tvMoney = tvMoney;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvPrint = tvPrint;
    this.tvPrintNumber = tvPrintNumber;
    this.tvQuantity = tvQuantity;
    this.tvRemark = tvRemark;
    this.tvSupplierInfo = tvSupplierInfo;
    this.tvSupplierMark = tvSupplierMark;
    this.tvWarehouseName = tvWarehouseName;
    this.viewRemark = viewRemark;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes have no
   * container to build layout params from, so the inflater drops them.
   */
  @NonNull
  public static ItemOfStockorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build the root's layout params. Attaching
   * happens afterwards through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemOfStockorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_stockorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a SwipeMenuLayout, or the casts below throw ClassCastException.
   * findChildViewById infers its result type from the variable, so a view found under an id but of
   * another class also fails with ClassCastException at that assignment.
   */
  @NonNull
  public static ItemOfStockorderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    // When several views are absent, only the first one in this order is reported. For example,
    // with both tv_debt and tv_money missing, id still holds R.id.tv_debt at the break.
    missingId: {
      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_in_stock;
      LinearLayout llInStock = ViewBindings.findChildViewById(rootView, id);
      if (llInStock == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_service_print;
      LinearLayout llServicePrint = ViewBindings.findChildViewById(rootView, id);
      if (llServicePrint == null) {
        break missingId;
      }

      id = R.id.ll_supplier_info;
      LinearLayout llSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierInfo == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The child lookups search below rootView. The swipe layout is rootView itself, so it is
      // cast rather than looked up, and it needs no null check.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_money;
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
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

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_supplier_info;
      TextView tvSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierInfo == null) {
        break missingId;
      }

      id = R.id.tv_supplier_mark;
      TextView tvSupplierMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierMark == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      id = R.id.view_remark;
      View viewRemark = ViewBindings.findChildViewById(rootView, id);
      if (viewRemark == null) {
        break missingId;
      }

      // rootView appears twice in this call: once as the binding's root and once as swipeLayout.
      return new ItemOfStockorderBinding((SwipeMenuLayout) rootView, ivCompleted, llEdit, llInStock,
          llPrint, llServicePrint, llSupplierInfo, root, swipeLayout, tvDebt, tvMoney,
          tvOrderNumber, tvOrderTime, tvOrderType, tvPrint, tvPrintNumber, tvQuantity, tvRemark,
          tvSupplierInfo, tvSupplierMark, tvWarehouseName, viewRemark);
    }
    // Reached only through a break. getResourceName turns the numeric id held at that moment into
    // a name of the form package:id/entry, for example one ending in id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
