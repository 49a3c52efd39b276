/*
 * Binds the views of the stock order detail layout to typed fields, so an activity can reach each
 * view without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up every
 * required child by its resource id in a fixed order. If all lookups succeed, the private
 * constructor stores the root and each child in final fields, which the instance keeps for its
 * lifetime. If any child is absent, bind throws NullPointerException naming the first missing id,
 * so a layout that drops a view fails at bind time rather than later, when the field is first
 * used.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the layout. Every public
 * field is final and non-null once an instance exists, because the only constructor is private and
 * only bind calls it, after checking each view.
 */
public final class ActivityStockOrderDetailNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout helper that takes its position from the views it references rather than
   * drawing content of its own.
   */
  @NonNull
  public final Barrier barrierText;

  @NonNull
  public final ConstraintLayout clExpenseTotal;

  @NonNull
  public final ConstraintLayout clPack;

  @NonNull
  public final ConstraintLayout clUnfold;

  /**
   * A ConstraintLayout Group passes its visibility to every view it references, so changing this
   * field's visibility shows or hides those views together instead of one by one.
   */
  @NonNull
  public final Group groupOriginalOrder;

  @NonNull
  public final Group groupWarehouse;

  @NonNull
  public final ImageView ivArrowBottom;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final ImageView ivChangeSupplier;

  @NonNull
  public final ImageView ivOriginalNumber;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivSalesOrder;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llExpense;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llPaymentGoods;

  @NonNull
  public final LinearLayout llProductNum;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * The field types must match the classes the layout declares under these ids, because bind
   * assigns each lookup result to a local of the same type.
   */
  @NonNull
  public final ScrollRecyclerView rvExpense;

  @NonNull
  public final ScrollRecyclerView rvOtherPayable;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final Space spacePadding;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvChangeSupplier;

  @NonNull
  public final TextView tvDealAndDebt;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvHandlerPersonText;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberText;

  @NonNull
  public final TextView tvOriginalNumber;

  @NonNull
  public final TextView tvOriginalNumberText;

  @NonNull
  public final TextView tvOtherExpense;

  @NonNull
  public final TextView tvOtherExpenseText;

  @NonNull
  public final TextView tvPayable;

  @NonNull
  public final TextView tvPaymentGoods;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvPrintNumberText;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityUnfold;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkText;

  @NonNull
  public final TextView tvSalesOrder;

  @NonNull
  public final TextView tvSalesOrderText;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvWarehouseName;

  @NonNull
  public final TextView tvWarehouseNameText;

  /**
   * Typed only as View, so any widget class under this id satisfies bind; code that needs a
   * specific widget API must cast it.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewPrice;

  @NonNull
  public final View viewPrint;

  @NonNull
  public final View viewProductNumLine;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The constructor itself only stores references and does no lookups or checks.
   */
  private ActivityStockOrderDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierText, @NonNull ConstraintLayout clExpenseTotal,
      @NonNull ConstraintLayout clPack, @NonNull ConstraintLayout clUnfold,
      @NonNull Group groupOriginalOrder, @NonNull Group groupWarehouse,
      @NonNull ImageView ivArrowBottom, @NonNull ImageView ivArrowTop,
      @NonNull ImageView ivChangeSupplier, @NonNull ImageView ivOriginalNumber,
      @NonNull ImageView ivRemark, @NonNull ImageView ivSalesOrder, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llExpense, @NonNull LinearLayout llOption,
      @NonNull LinearLayout llPaymentGoods, @NonNull LinearLayout llProductNum,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvExpense, @NonNull ScrollRecyclerView rvOtherPayable,
      @NonNull RecyclerView rvProduct, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull Space spacePadding, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvChangeSupplier, @NonNull TextView tvDealAndDebt, @NonNull TextView tvDebt,
      @NonNull TextView tvDiscount, @NonNull TextView tvHandlerPerson,
      @NonNull TextView tvHandlerPersonText, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderNumberText, @NonNull TextView tvOriginalNumber,
      @NonNull TextView tvOriginalNumberText, @NonNull TextView tvOtherExpense,
      @NonNull TextView tvOtherExpenseText, @NonNull TextView tvPayable,
      @NonNull TextView tvPaymentGoods, @NonNull TextView tvPrintNumber,
      @NonNull TextView tvPrintNumberText, @NonNull TextView tvProductNum,
      @NonNull TextView tvQuantity, @NonNull TextView tvQuantityUnfold, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkText, @NonNull TextView tvSalesOrder,
      @NonNull TextView tvSalesOrderText, @NonNull TextView tvSupplierName, @NonNull TextView tvTime,
      @NonNull TextView tvTimeText, @NonNull TextView tvWarehouseName,
      @NonNull TextView tvWarehouseNameText, @NonNull View viewLine, @NonNull View viewPrice,
      @NonNull View viewPrint, @NonNull View viewProductNumLine) {
    // The assignments follow the parameter order. Adding a view means adding a field, a parameter
    // here, an assignment, a lookup in bind and an argument in bind's constructor call, with the
    // arguments in the same order as the parameters.
    this.rootView = rootView;
    this.barrierText = barrierText;
    this.clExpenseTotal = clExpenseTotal;
    this.clPack = clPack;
    this.clUnfold = clUnfold;
    this.groupOriginalOrder = groupOriginalOrder;
    this.groupWarehouse = groupWarehouse;
    this.ivArrowBottom = ivArrowBottom;
    this.ivArrowTop = ivArrowTop;
    this.ivChangeSupplier = ivChangeSupplier;
    this.ivOriginalNumber = ivOriginalNumber;
    this.ivRemark = ivRemark;
    this.ivSalesOrder = ivSalesOrder;
    this.ivStatus = ivStatus;
    this.llBottom = llBottom;
    this.llDiscount = llDiscount;
    this.llExpense = llExpense;
    this.llOption = llOption;
    this.llPaymentGoods = llPaymentGoods;
    this.llProductNum = llProductNum;
    this.refreshLayout = refreshLayout;
    this.rlRemark = rlRemark;
    this.rvExpense = rvExpense;
    this.rvOtherPayable = rvOtherPayable;
    this.rvProduct = rvProduct;
    this.rvRemarkImage = rvRemarkImage;
    this.spacePadding = spacePadding;
    this.topBar = topBar;
    this.tvChangeSupplier = tvChangeSupplier;
    this.tvDealAndDebt = tvDealAndDebt;
    this.tvDebt = tvDebt;
    this.tvDiscount = tvDiscount;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvHandlerPersonText = tvHandlerPersonText;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberText = tvOrderNumberText;
    this.tvOriginalNumber = tvOriginalNumber;
    this.tvOriginalNumberText = tvOriginalNumberText;
    this.tvOtherExpense = tvOtherExpense;
    this.tvOtherExpenseText = tvOtherExpenseText;
    this.tvPayable = tvPayable;
    this.tvPaymentGoods = tvPaymentGoods;
    this.tvPrintNumber = tvPrintNumber;
    this.tvPrintNumberText = tvPrintNumberText;
    this.tvProductNum = tvProductNum;
    this.tvQuantity = tvQuantity;
    this.tvQuantityUnfold = tvQuantityUnfold;
    this.tvRemark = tvRemark;
    this.tvRemarkText = tvRemarkText;
    this.tvSalesOrder = tvSalesOrder;
    this.tvSalesOrderText = tvSalesOrderText;
    this.tvSupplierName = tvSupplierName;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvWarehouseName = tvWarehouseName;
    this.tvWarehouseNameText = tvWarehouseNameText;
    this.viewLine = viewLine;
    this.viewPrice = viewPrice;
    this.viewPrint = viewPrint;
    this.viewProductNumLine = viewProductNumLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy. For a binding made by inflate,
    // this is the inflated layout root, which can be handed to setContentView or added to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityStockOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // by any parent. This suits a root that the caller places itself afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. The parent is then used only to build
    // layout params for the root, and the inflater returns the layout root itself. With true, the
    // inflater would return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.activity_stock_order_detail_new, parent, false);
    // When attachToParent is true, the parent must be non-null; with a null parent, addView throws
    // NullPointerException before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so the views are already in the parent when the caller
    // receives the binding. If a required view is missing, bind still throws here, and the root
    // stays added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the required ids, not only one produced by inflate. The
   * root must be a LinearLayout and must hold every id below, otherwise this method throws instead
   * of returning a partial binding.
   */
  @NonNull
  public static ActivityStockOrderDetailNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a lookup returns null the break leaves id
      // naming that view. For example, if tv_debt is absent, every lookup up to tv_deal_and_debt
      // succeeds, the tv_debt check breaks out, the exception names tv_debt, and the views after
      // it are never looked up.
      id = R.id.barrier_text;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // That is why each lookup is followed by a null check and not by exception handling.
      Barrier barrierText = ViewBindings.findChildViewById(rootView, id);
      if (barrierText == null) {
        break missingId;
      }

      id = R.id.cl_expense_total;
      ConstraintLayout clExpenseTotal = ViewBindings.findChildViewById(rootView, id);
      if (clExpenseTotal == null) {
        break missingId;
      }

      id = R.id.cl_pack;
      ConstraintLayout clPack = ViewBindings.findChildViewById(rootView, id);
      if (clPack == null) {
        break missingId;
      }

      id = R.id.cl_unfold;
      ConstraintLayout clUnfold = ViewBindings.findChildViewById(rootView, id);
      if (clUnfold == null) {
        break missingId;
      }

      id = R.id.group_original_order;
      Group groupOriginalOrder = ViewBindings.findChildViewById(rootView, id);
      if (groupOriginalOrder == null) {
        break missingId;
      }

      id = R.id.group_warehouse;
      Group groupWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (groupWarehouse == null) {
        break missingId;
      }

      id = R.id.iv_arrow_bottom;
      ImageView ivArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBottom == null) {
        break missingId;
      }

      id = R.id.iv_arrow_top;
      ImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_change_supplier;
      ImageView ivChangeSupplier = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSupplier == null) {
        break missingId;
      }

      id = R.id.iv_original_number;
      ImageView ivOriginalNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalNumber == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_sales_order;
      ImageView ivSalesOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivSalesOrder == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.ll_payment_goods;
      LinearLayout llPaymentGoods = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentGoods == null) {
        break missingId;
      }

      id = R.id.ll_product_num;
      LinearLayout llProductNum = ViewBindings.findChildViewById(rootView, id);
      if (llProductNum == null) {
        break missingId;
      }

      // This id is written without underscores, unlike the others in this layout, and the field
      // takes the same name.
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

      id = R.id.rv_other_payable;
      ScrollRecyclerView rvOtherPayable = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherPayable == null) {
        break missingId;
      }

      // rv_product is looked up as a plain RecyclerView, while rv_expense, rv_other_payable and
      // rv_remark_image use ScrollRecyclerView. A view of the wrong class under one of these ids
      // fails with ClassCastException at the assignment, not with the missing-view message below.
      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.space_padding;
      Space spacePadding = ViewBindings.findChildViewById(rootView, id);
      if (spacePadding == null) {
        break missingId;
      }

      // The action bar is required like every other view, so a layout variant without top_bar
      // cannot be bound by this class.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_change_supplier;
      TextView tvChangeSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSupplier == null) {
        break missingId;
      }

      id = R.id.tv_deal_and_debt;
      TextView tvDealAndDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDealAndDebt == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      TextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_handler_person_text;
      TextView tvHandlerPersonText = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPersonText == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number_text;
      TextView tvOrderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberText == null) {
        break missingId;
      }

      id = R.id.tv_original_number;
      TextView tvOriginalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalNumber == null) {
        break missingId;
      }

      id = R.id.tv_original_number_text;
      TextView tvOriginalNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalNumberText == null) {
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

      id = R.id.tv_payable;
      TextView tvPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvPayable == null) {
        break missingId;
      }

      id = R.id.tv_payment_goods;
      TextView tvPaymentGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentGoods == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_print_number_text;
      TextView tvPrintNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumberText == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_unfold;
      TextView tvQuantityUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityUnfold == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_text;
      TextView tvRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkText == null) {
        break missingId;
      }

      id = R.id.tv_sales_order;
      TextView tvSalesOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesOrder == null) {
        break missingId;
      }

      id = R.id.tv_sales_order_text;
      TextView tvSalesOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesOrderText == null) {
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

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name_text;
      TextView tvWarehouseNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseNameText == null) {
        break missingId;
      }

      // The last four lookups are typed as View, so they only require that the id exists; any
      // widget class passes.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.view_print;
      View viewPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewPrint == null) {
        break missingId;
      }

      // This is the last required view. Reaching the return below means every lookup found a view,
      // so every constructor argument is non-null.
      id = R.id.view_product_num_line;
      View viewProductNumLine = ViewBindings.findChildViewById(rootView, id);
      if (viewProductNumLine == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups. So a root of some other class passes
      // every null check and then fails here with ClassCastException, not with the missing-view
      // message.
      return new ActivityStockOrderDetailNewBinding((LinearLayout) rootView, barrierText,
          clExpenseTotal, clPack, clUnfold, groupOriginalOrder, groupWarehouse, ivArrowBottom,
          ivArrowTop, ivChangeSupplier, ivOriginalNumber, ivRemark, ivSalesOrder, ivStatus,
          llBottom, llDiscount, llExpense, llOption, llPaymentGoods, llProductNum, refreshLayout,
          rlRemark, rvExpense, rvOtherPayable, rvProduct, rvRemarkImage, spacePadding, topBar,
          tvChangeSupplier, tvDealAndDebt, tvDebt, tvDiscount, tvHandlerPerson,
          tvHandlerPersonText, tvOrderNumber, tvOrderNumberText, tvOriginalNumber,
          tvOriginalNumberText, tvOtherExpense, tvOtherExpenseText, tvPayable, tvPaymentGoods,
          tvPrintNumber, tvPrintNumberText, tvProductNum, tvQuantity, tvQuantityUnfold, tvRemark,
          tvRemarkText, tvSalesOrder, tvSalesOrderText, tvSupplierName, tvTime, tvTimeText,
          tvWarehouseName, tvWarehouseNameText, viewLine, viewPrice, viewPrint, viewProductNumLine);
    }
    // Reached only through a break, with id holding the id of the failed lookup. getResourceName
    // turns that integer into its package, type and entry name, so the message states which view
    // the layout lacks rather than printing a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
