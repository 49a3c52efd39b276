/*
 * Binds the views of one inflated layout to typed final fields, so an activity can reach each
 * widget without repeated id lookups. Calls flow from inflate to bind to the private constructor.
 * The one-argument inflate passes no parent. The three-argument inflate inflates the layout
 * without attaching it, adds it to the parent only when asked, and passes the root to bind. bind
 * resolves every id under the root in a fixed order and builds the instance only when all of them
 * are found; otherwise it throws, naming the first id that was absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Instances are created only through bind, so every public field refers to a view inside the tree
 * returned by getRoot, and the fields never change afterwards.
 */
public final class ActivityStockOrderWarehousingBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to LinearLayout, so the layout's root
   * element must be a LinearLayout for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierText;

  @NonNull
  public final ConstraintLayout clPack;

  @NonNull
  public final ConstraintLayout clUnfold;

  @NonNull
  public final ClassicsHeader classicsHeader;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references, so
   * changing this field's visibility affects several views together rather than one.
   */
  @NonNull
  public final Group groupWarehouse;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llOption;

  /**
   * The lookup is typed as SmartRefreshLayout, so the view with this id in the layout must be that
   * class or a subclass, or bind fails at the assignment.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * Both recycler fields share the ScrollRecyclerView type, so a caller can mix them up without
   * any compile error; only the field name tells them apart.
   */
  @NonNull
  public final ScrollRecyclerView rvOtherPayable;

  @NonNull
  public final ScrollRecyclerView rvProduct;

  @NonNull
  public final Space spacePadding;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAllKindQty;

  @NonNull
  public final TextView tvAllKindQtyTitle;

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
  public final TextView tvPayable;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvPrintNumberText;

  @NonNull
  public final TextView tvQuantityUnfold;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateText;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvThisKindQty;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvWarehouseName;

  @NonNull
  public final TextView tvWarehouseNameText;

  /**
   * These three are looked up as plain View, so only View methods are available on them without a
   * cast, whatever class the layout declares.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewPrice;

  @NonNull
  public final View viewPrint;

  private ActivityStockOrderWarehousingBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierText, @NonNull ConstraintLayout clPack,
      @NonNull ConstraintLayout clUnfold, @NonNull ClassicsHeader classicsHeader,
      @NonNull Group groupWarehouse, @NonNull ImageView ivArrowTop, @NonNull ImageView ivRemark,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llOption, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlRemark, @NonNull ScrollRecyclerView rvOtherPayable,
      @NonNull ScrollRecyclerView rvProduct, @NonNull Space spacePadding,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAllKindQty,
      @NonNull TextView tvAllKindQtyTitle, @NonNull TextView tvDebt, @NonNull TextView tvDiscount,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvHandlerPersonText,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberText,
      @NonNull TextView tvPayable, @NonNull TextView tvPrintNumber,
      @NonNull TextView tvPrintNumberText, @NonNull TextView tvQuantityUnfold,
      @NonNull TextView tvRemark, @NonNull TextView tvState, @NonNull TextView tvStateText,
      @NonNull TextView tvSupplierName, @NonNull TextView tvThisKindQty, @NonNull TextView tvTime,
      @NonNull TextView tvTimeText, @NonNull TextView tvWarehouseName,
      @NonNull TextView tvWarehouseNameText, @NonNull View viewLine, @NonNull View viewPrice,
      @NonNull View viewPrint) {
    this.rootView = rootView;
    this.barrierText = barrierText;
    this.clPack = clPack;
    this.clUnfold = clUnfold;
    this.classicsHeader = classicsHeader;
    this.groupWarehouse = groupWarehouse;
    this.ivArrowTop = ivArrowTop;
    this.ivRemark = ivRemark;
    this.llBottom = llBottom;
    this.llDiscount = llDiscount;
    this.llOption = llOption;
    this.refreshLayout = refreshLayout;
    this.rlRemark = rlRemark;
    this.rvOtherPayable = rvOtherPayable;
    this.rvProduct = rvProduct;
    this.spacePadding = spacePadding;
    this.topBar = topBar;
    this.tvAllKindQty = tvAllKindQty;
    this.tvAllKindQtyTitle = tvAllKindQtyTitle;
    this.tvDebt = tvDebt;
    this.tvDiscount = tvDiscount;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvHandlerPersonText = tvHandlerPersonText;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberText = tvOrderNumberText;
    this.tvPayable = tvPayable;
    this.tvPrintNumber = tvPrintNumber;
    this.tvPrintNumberText = tvPrintNumberText;
    this.tvQuantityUnfold = tvQuantityUnfold;
    this.tvRemark = tvRemark;
    this.tvState = tvState;
    this.tvStateText = tvStateText;
    this.tvSupplierName = tvSupplierName;
    this.tvThisKindQty = tvThisKindQty;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvWarehouseName = tvWarehouseName;
    this.tvWarehouseNameText = tvWarehouseNameText;
    this.viewLine = viewLine;
    this.viewPrice = viewPrice;
    this.viewPrint = viewPrint;
  }

  /**
   * Fulfils the ViewBinding contract; the result is the view an activity would pass to
   * setContentView or a parent would contain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to generate layout params from, so any
    // layout_width and layout_height set on the root element are ignored until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still used to build layout params from the root's attributes, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_stock_order_warehousing, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly and a null parent throws a NullPointerException here.
    if (attachToParent) {
      // addView without an index appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains the expected ids, whether it was inflated here or
   * elsewhere. Nothing is cached, so each call repeats the full search.
   */
  @NonNull
  public static ActivityStockOrderWarehousingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported after the block.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path,
    // with id still holding the value that failed.
    missingId: {
      // Example: if barrier_text is found but cl_pack is not, the second break leaves id equal to
      // R.id.cl_pack, and the exception message names cl_pack.
      id = R.id.barrier_text;
      // findChildViewById infers its return type from the variable, so a view with this id but an
      // unrelated class throws ClassCastException here instead of reaching the null check.
      Barrier barrierText = ViewBindings.findChildViewById(rootView, id);
      if (barrierText == null) {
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

      id = R.id.classics_header;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.group_warehouse;
      Group groupWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (groupWarehouse == null) {
        break missingId;
      }

      id = R.id.iv_arrow_top;
      ImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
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

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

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

      id = R.id.rv_other_payable;
      ScrollRecyclerView rvOtherPayable = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherPayable == null) {
        break missingId;
      }

      id = R.id.rv_product;
      ScrollRecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence, so when several views are absent, only the earliest one
      // in this order is reported.
      id = R.id.space_padding;
      Space spacePadding = ViewBindings.findChildViewById(rootView, id);
      if (spacePadding == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_all_kind_qty;
      TextView tvAllKindQty = ViewBindings.findChildViewById(rootView, id);
      if (tvAllKindQty == null) {
        break missingId;
      }

      id = R.id.tv_all_kind_qty_title;
      TextView tvAllKindQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllKindQtyTitle == null) {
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

      id = R.id.tv_payable;
      TextView tvPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvPayable == null) {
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

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_text;
      TextView tvStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStateText == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_this_kind_qty;
      TextView tvThisKindQty = ViewBindings.findChildViewById(rootView, id);
      if (tvThisKindQty == null) {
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

      // From here the lookups use the View type, so any view class with these ids satisfies them;
      // only a missing id stops the binding.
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

      // Arguments are positional and many consecutive ones are TextView, so swapping two of them
      // would still compile but would silently bind the wrong widgets to the fields. The cast to
      // LinearLayout runs only after every lookup succeeds.
      return new ActivityStockOrderWarehousingBinding((LinearLayout) rootView, barrierText, clPack,
          clUnfold, classicsHeader, groupWarehouse, ivArrowTop, ivRemark, llBottom, llDiscount,
          llOption, refreshLayout, rlRemark, rvOtherPayable, rvProduct, spacePadding, topBar,
          tvAllKindQty, tvAllKindQtyTitle, tvDebt, tvDiscount, tvHandlerPerson, tvHandlerPersonText,
          tvOrderNumber, tvOrderNumberText, tvPayable, tvPrintNumber, tvPrintNumberText,
          tvQuantityUnfold, tvRemark, tvState, tvStateText, tvSupplierName, tvThisKindQty, tvTime,
          tvTimeText, tvWarehouseName, tvWarehouseNameText, viewLine, viewPrice, viewPrint);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/cl_pack". It would throw Resources.NotFoundException
    // only if the id were not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a dedicated exception type, so code that
    // catches specific exceptions around bind must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
