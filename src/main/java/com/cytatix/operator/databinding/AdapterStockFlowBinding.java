/*
 * Wraps the adapter_stock_flow layout in one holder. The inflate overloads build the view tree and
 * hand its root to bind. bind looks up twenty-three descendant views by id and stores them, with
 * the root, in final fields of an immutable holder. Callers either inflate fresh views or call
 * bind on a tree they already hold, then read the public fields to fill the row. If any required
 * view is absent, bind throws before any holder exists, so every field of a returned instance is
 * non-null.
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

import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.TriangleView;
import com.paifa.operator.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so instances come only from bind, either called directly or through inflate.
 */
public final class AdapterStockFlowBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BatchDateView batchDateView;

  @NonNull
  public final TriangleView ivArrow;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llCombine;

  @NonNull
  public final LinearLayout llExtendWarehouseInfo;

  @NonNull
  public final LinearLayout llFlowType;

  @NonNull
  public final LinearLayout llFollowName;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final TextView tvCombineInfo;

  @NonNull
  public final TextView tvCustomerInfo;

  @NonNull
  public final TextView tvExtendWarehouseInfo;

  @NonNull
  public final BoldTextView tvFlowType;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderRemark;

  @NonNull
  public final TextView tvProfitOrLoss;

  @NonNull
  public final BoldTextView tvQuantity;

  @NonNull
  public final TextView tvResidueStock1;

  @NonNull
  public final TextView tvResidueStock2;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarehouseInfo;

  /**
   * Only stores references; all checking happens in bind, which passes the views in the same order
   * as this parameter list.
   */
  private AdapterStockFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull BatchDateView batchDateView, @NonNull TriangleView ivArrow, @NonNull ImageView ivNext,
      @NonNull LinearLayout llCombine, @NonNull LinearLayout llExtendWarehouseInfo,
      @NonNull LinearLayout llFlowType, @NonNull LinearLayout llFollowName,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llWarehouse,
      @NonNull TextView tvCombineInfo, @NonNull TextView tvCustomerInfo,
      @NonNull TextView tvExtendWarehouseInfo, @NonNull BoldTextView tvFlowType,
      @NonNull TextView tvFollow, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderRemark,
      @NonNull TextView tvProfitOrLoss, @NonNull BoldTextView tvQuantity,
      @NonNull TextView tvResidueStock1, @NonNull TextView tvResidueStock2, @NonNull TextView tvSpec,
      @NonNull TextView tvTime, @NonNull TextView tvWarehouseInfo) {
    this.rootView = rootView;
    this.batchDateView = batchDateView;
    this.ivArrow = ivArrow;
    this.ivNext = ivNext;
    this.llCombine = llCombine;
    this.llExtendWarehouseInfo = llExtendWarehouseInfo;
    this.llFlowType = llFlowType;
    this.llFollowName = llFollowName;
    this.llRemark = llRemark;
    this.llWarehouse = llWarehouse;
    this.tvCombineInfo = tvCombineInfo;
    this.tvCustomerInfo = tvCustomerInfo;
    this.tvExtendWarehouseInfo = tvExtendWarehouseInfo;
    this.tvFlowType = tvFlowType;
    this.tvFollow = tvFollow;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderRemark = tvOrderRemark;
    this.tvProfitOrLoss = tvProfitOrLoss;
    this.tvQuantity = tvQuantity;
    this.tvResidueStock1 = tvResidueStock1;
    this.tvResidueStock2 = tvResidueStock2;
    this.tvSpec = tvSpec;
    this.tvTime = tvTime;
    this.tvWarehouseInfo = tvWarehouseInfo;
  }

  /**
   * Returns the same RelativeLayout that bind cast from its argument, so callers can add it to a
   * parent or hand it to a list holder.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, because no
   * container is given to generate them.
   */
  @NonNull
  public static AdapterStockFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static AdapterStockFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build matching LayoutParams
    // and the explicit addView below does the attaching. As a result bind receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_stock_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first id, in lookup order, that has no matching
   * descendant; once one id is missing, the later ids are not checked.
   */
  @NonNull
  public static AdapterStockFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // throw, with id still holding the failed lookup. For example, if tv_quantity is absent, id
    // equals R.id.tv_quantity when the block is left, even though fifteen earlier lookups
    // succeeded.
    missingId: {
      id = R.id.batchDateView;
      // findChildViewById is generic, so the assignment to the declared type carries a cast. A
      // layout that puts a different class at one of these ids fails with a ClassCastException
      // rather than the missing-view exception; this also applies to the TriangleView and
      // BoldTextView fields below.
      BatchDateView batchDateView = ViewBindings.findChildViewById(rootView, id);
      if (batchDateView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      TriangleView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_combine;
      LinearLayout llCombine = ViewBindings.findChildViewById(rootView, id);
      if (llCombine == null) {
        break missingId;
      }

      id = R.id.ll_extend_warehouse_info;
      LinearLayout llExtendWarehouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtendWarehouseInfo == null) {
        break missingId;
      }

      id = R.id.ll_flow_type;
      LinearLayout llFlowType = ViewBindings.findChildViewById(rootView, id);
      if (llFlowType == null) {
        break missingId;
      }

      id = R.id.ll_follow_name;
      LinearLayout llFollowName = ViewBindings.findChildViewById(rootView, id);
      if (llFollowName == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_combine_info;
      TextView tvCombineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineInfo == null) {
        break missingId;
      }

      id = R.id.tv_customer_info;
      TextView tvCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_extend_warehouse_info;
      TextView tvExtendWarehouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendWarehouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_flow_type;
      BoldTextView tvFlowType = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowType == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_remark;
      TextView tvOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemark == null) {
        break missingId;
      }

      id = R.id.tv_profit_or_loss;
      TextView tvProfitOrLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitOrLoss == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      BoldTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_residue_stock1;
      TextView tvResidueStock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueStock1 == null) {
        break missingId;
      }

      id = R.id.tv_residue_stock2;
      TextView tvResidueStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueStock2 == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_info;
      TextView tvWarehouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseInfo == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The cast assumes the layout's top
      // element is a RelativeLayout and throws a ClassCastException otherwise.
      return new AdapterStockFlowBinding((RelativeLayout) rootView, batchDateView, ivArrow, ivNext,
          llCombine, llExtendWarehouseInfo, llFlowType, llFollowName, llRemark, llWarehouse,
          tvCombineInfo, tvCustomerInfo, tvExtendWarehouseInfo, tvFlowType, tvFollow, tvOrderNum,
          tvOrderRemark, tvProfitOrLoss, tvQuantity, tvResidueStock1, tvResidueStock2, tvSpec,
          tvTime, tvWarehouseInfo);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
