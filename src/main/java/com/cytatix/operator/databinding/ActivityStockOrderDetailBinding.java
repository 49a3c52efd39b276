/*
 * Turns the stock-order-detail layout into one object holding typed references to its root and 47
 * child views. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks every child up by id and constructs the instance only when all of them are found;
 * otherwise it throws, naming the first missing id. Because the constructor is private and reached
 * only from bind, every public field of an instance refers to a found view and none is null. The
 * object holds no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockOrderDetailBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts the view it receives to that class. It is
   * kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from bind's lookups, so it keeps the
   * same view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clExpenseTotal;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDebt;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llExpense;

  @NonNull
  public final LinearLayout llPayable;

  @NonNull
  public final LinearLayout llSupplier;

  @NonNull
  public final LinearLayout llTopLeft;

  @NonNull
  public final LinearLayout llTopMiddle;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final ScrollRecyclerView rvExpense;

  @NonNull
  public final ScrollRecyclerView rvProduct;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final View supplierLine;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvChangeSupplier;

  @NonNull
  public final TextView tvCloudPrint;

  @NonNull
  public final TextView tvCopy;

  /**
   * The four NumberTextView fields (tvDebt, tvDiscount, tvPayable, tvQuantity) bind only if the
   * layout declares that class for their ids, since bind casts each lookup result to the field's
   * type.
   */
  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final NumberTextView tvDiscount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExpenseMode;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvInStock;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvLocalPrint;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOtherExpense;

  @NonNull
  public final TextView tvOtherExpenseText;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final NumberTextView tvPayable;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final NumberTextView tvQuantity;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * The constructor only stores references. Its parameter order must match the argument list at
   * the end of bind one for one: many neighbouring parameters share a type, so a swapped pair
   * would still compile while wiring the wrong view to a field.
   */
  private ActivityStockOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clExpenseTotal, @NonNull ImageView ivMore,
      @NonNull ImageView ivRemark, @NonNull ImageView ivTip, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDebt, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llExpense, @NonNull LinearLayout llPayable,
      @NonNull LinearLayout llSupplier, @NonNull LinearLayout llTopLeft,
      @NonNull LinearLayout llTopMiddle, @NonNull LinearLayout llWarehouse,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvExpense, @NonNull ScrollRecyclerView rvProduct,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull View supplierLine,
      @NonNull SimpleActionBar topBar, @NonNull View topLine, @NonNull TextView tvChangeSupplier,
      @NonNull TextView tvCloudPrint, @NonNull TextView tvCopy, @NonNull NumberTextView tvDebt,
      @NonNull NumberTextView tvDiscount, @NonNull TextView tvEdit,
      @NonNull TextView tvExpenseMode, @NonNull TextView tvHandlerPerson,
      @NonNull TextView tvInStock, @NonNull TextView tvInvalid, @NonNull TextView tvLocalPrint,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOtherExpense, @NonNull TextView tvOtherExpenseText,
      @NonNull TextView tvPay, @NonNull NumberTextView tvPayable,
      @NonNull TextView tvPrintNumber, @NonNull NumberTextView tvQuantity,
      @NonNull TextView tvRefund, @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvReturn, @NonNull TextView tvSupplierName, @NonNull TextView tvTime,
      @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.clExpenseTotal = clExpenseTotal;
    this.ivMore = ivMore;
    this.ivRemark = ivRemark;
    this.ivTip = ivTip;
    this.llBottom = llBottom;
    this.llDebt = llDebt;
    this.llDiscount = llDiscount;
    this.llExpense = llExpense;
    this.llPayable = llPayable;
    this.llSupplier = llSupplier;
    this.llTopLeft = llTopLeft;
    this.llTopMiddle = llTopMiddle;
    this.llWarehouse = llWarehouse;
    this.refreshLayout = refreshLayout;
    this.rlRemark = rlRemark;
    this.rvExpense = rvExpense;
    this.rvProduct = rvProduct;
    this.rvRemarkImage = rvRemarkImage;
    this.supplierLine = supplierLine;
    this.topBar = topBar;
    this.topLine = topLine;
    this.tvChangeSupplier = tvChangeSupplier;
    this.tvCloudPrint = tvCloudPrint;
    this.tvCopy = tvCopy;
    this.tvDebt = tvDebt;
    this.tvDiscount = tvDiscount;
    this.tvEdit = tvEdit;
    this.tvExpenseMode = tvExpenseMode;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvInStock = tvInStock;
    this.tvInvalid = tvInvalid;
    this.tvLocalPrint = tvLocalPrint;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOtherExpense = tvOtherExpense;
    this.tvOtherExpenseText = tvOtherExpenseText;
    this.tvPay = tvPay;
    this.tvPayable = tvPayable;
    this.tvPrintNumber = tvPrintNumber;
    this.tvQuantity = tvQuantity;
    this.tvRefund = tvRefund;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvReturn = tvReturn;
    this.tvSupplierName = tvSupplierName;
    this.tvTime = tvTime;
    this.tvWarehouseName = tvWarehouseName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the root class that the cast in bind
   * enforces.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityStockOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params suited to that container even though it
   * is told not to attach. Attaching is then done by hand, so the inflater returns the layout's
   * own root rather than the parent, which is what bind needs. When attachToParent is true, parent
   * must be non-null, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityStockOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * The cast of rootView to LinearLayout happens only after every lookup succeeds. A root of
   * another class that has all the children therefore fails with ClassCastException rather than
   * the missing-id message.
   */
  @NonNull
  public static ActivityStockOrderDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block and is reported by its resource name.
    int id;
    // On every exit from the block, id still holds the id of the lookup that came back null, so
    // the throw below can name exactly that view.
    missingId: {
      id = R.id.cl_expense_total;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. If the layout gives this id to a view of another class, that assignment throws
      // ClassCastException instead of breaking out.
      ConstraintLayout clExpenseTotal = ViewBindings.findChildViewById(rootView, id);
      if (clExpenseTotal == null) {
        break missingId;
      }

      // The order of checks decides which id is reported. If both iv_more and tv_time are absent,
      // iv_more is checked first, so the exception names only iv_more; tv_time shows up as missing
      // only after iv_more is restored.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_debt;
      LinearLayout llDebt = ViewBindings.findChildViewById(rootView, id);
      if (llDebt == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_expense;
      LinearLayout llExpense = ViewBindings.findChildViewById(rootView, id);
      if (llExpense == null) {
        break missingId;
      }

      id = R.id.ll_payable;
      LinearLayout llPayable = ViewBindings.findChildViewById(rootView, id);
      if (llPayable == null) {
        break missingId;
      }

      id = R.id.ll_supplier;
      LinearLayout llSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llSupplier == null) {
        break missingId;
      }

      id = R.id.ll_top_left;
      LinearLayout llTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTopLeft == null) {
        break missingId;
      }

      id = R.id.ll_top_middle;
      LinearLayout llTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llTopMiddle == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      // refreshLayout and supplierLine use camel-case ids, unlike the underscore ids around them.
      // The lookup uses each id exactly as written, so renaming either one in the layout must be
      // matched here.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_expense;
      ScrollRecyclerView rvExpense = ViewBindings.findChildViewById(rootView, id);
      if (rvExpense == null) {
        break missingId;
      }

      id = R.id.rv_product;
      ScrollRecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      // supplierLine and topLine are looked up as plain View, so any view class under those ids
      // passes the check.
      id = R.id.supplierLine;
      View supplierLine = ViewBindings.findChildViewById(rootView, id);
      if (supplierLine == null) {
        break missingId;
      }

      // In this layout top_bar is cast to SimpleActionBar, so a different action bar class under
      // that id fails on this assignment.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_change_supplier;
      TextView tvChangeSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSupplier == null) {
        break missingId;
      }

      id = R.id.tv_cloud_print;
      TextView tvCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPrint == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      NumberTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_expense_mode;
      TextView tvExpenseMode = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseMode == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_in_stock;
      TextView tvInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvInStock == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tv_local_print;
      TextView tvLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPrint == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_other_expense;
      TextView tvOtherExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherExpense == null) {
        break missingId;
      }

      id = R.id.tv_other_expense_text;
      TextView tvOtherExpenseText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherExpenseText == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payable;
      NumberTextView tvPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvPayable == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      NumberTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // Reached only when all 47 lookups returned non-null. The arguments follow the constructor's
      // parameter order one for one.
      return new ActivityStockOrderDetailBinding((LinearLayout) rootView, clExpenseTotal, ivMore,
          ivRemark, ivTip, llBottom, llDebt, llDiscount, llExpense, llPayable, llSupplier,
          llTopLeft, llTopMiddle, llWarehouse, refreshLayout, rlRemark, rvExpense, rvProduct,
          rvRemarkImage, supplierLine, topBar, topLine, tvChangeSupplier, tvCloudPrint, tvCopy,
          tvDebt, tvDiscount, tvEdit, tvExpenseMode, tvHandlerPerson, tvInStock, tvInvalid,
          tvLocalPrint, tvOrderNumber, tvOrderStatus, tvOtherExpense, tvOtherExpenseText, tvPay,
          tvPayable, tvPrintNumber, tvQuantity, tvRefund, tvRemark, tvRemarkTitle, tvReturn,
          tvSupplierName, tvTime, tvWarehouseName);
    }
    // getResourceName gives the id's full name in package:type/entry form, for example one ending
    // in id/iv_more, and that name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required child therefore fails here, at bind time, with that name,
    // rather than later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
