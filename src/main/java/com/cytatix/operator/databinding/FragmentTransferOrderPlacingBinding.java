/*
 * Gives typed access to the views of the fragment_transfer_order_placing layout, so callers do not
 * repeat id lookups. Callers either pass an already inflated view to bind, or call an inflate
 * overload, which inflates the layout and then hands its root to bind. bind looks up twenty-five
 * child views by id in a fixed order and throws at the first one that is absent. Otherwise it
 * passes them all, with the root cast to NestedScrollView, to the private constructor. The object
 * keeps no other state; each field points into the tree that getRoot returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.paifa.operator.R;

/**
 * Instances come only from bind, since the constructor is private, so every view field is set and
 * non-null in any instance a caller holds.
 */
public final class FragmentTransferOrderPlacingBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is filled from the id whose name matches it in snake case, for example etQty
   * from R.id.et_qty and batchRecyclerView from R.id.batch_recyclerView.
   */
  @NonNull
  public final ScrollRecyclerView batchRecyclerView;

  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivQtyUnit;

  @NonNull
  public final ImageView ivSpecStock;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llAuxQty;

  @NonNull
  public final LinearLayout llBatchCount;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTotalStock;

  @NonNull
  public final RelativeLayout rlSpecStock;

  @NonNull
  public final RelativeLayout rlStock;

  /**
   * The view with id spec in the layout must be an OrderPlacingSpecView or a subclass; otherwise
   * the assignment to the local in bind throws ClassCastException.
   */
  @NonNull
  public final OrderPlacingSpecView spec;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvClearBatch;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalAuxQty;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalSpecStock;

  @NonNull
  public final TextView tvTotalStock;

  /**
   * Only stores the views and checks none of them, relying on bind to have rejected nulls first.
   */
  private FragmentTransferOrderPlacingBinding(@NonNull NestedScrollView rootView,
      @NonNull ScrollRecyclerView batchRecyclerView, @NonNull NumberEditTextView etAuxQty,
      @NonNull NumberEditTextView etQty, @NonNull ImageView ivDrop, @NonNull ImageView ivHistory,
      @NonNull ImageView ivQtyUnit, @NonNull ImageView ivSpecStock,
      @NonNull LinearLayout llAddRemark, @NonNull LinearLayout llAuxQty,
      @NonNull LinearLayout llBatchCount, @NonNull LinearLayout llQty, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTotalStock, @NonNull RelativeLayout rlSpecStock,
      @NonNull RelativeLayout rlStock, @NonNull OrderPlacingSpecView spec,
      @NonNull TextView tvAuxQtyUnit, @NonNull TextView tvClearBatch, @NonNull TextView tvQtyTitle,
      @NonNull TextView tvQtyUnit, @NonNull TextView tvRemark, @NonNull TextView tvTotalAuxQty,
      @NonNull TextView tvTotalQty, @NonNull TextView tvTotalSpecStock,
      @NonNull TextView tvTotalStock) {
    this.rootView = rootView;
    this.batchRecyclerView = batchRecyclerView;
    this.etAuxQty = etAuxQty;
    this.etQty = etQty;
    this.ivDrop = ivDrop;
    this.ivHistory = ivHistory;
    this.ivQtyUnit = ivQtyUnit;
    this.ivSpecStock = ivSpecStock;
    this.llAddRemark = llAddRemark;
    this.llAuxQty = llAuxQty;
    this.llBatchCount = llBatchCount;
    this.llQty = llQty;
    this.llRoot = llRoot;
    this.llTotalStock = llTotalStock;
    this.rlSpecStock = rlSpecStock;
    this.rlStock = rlStock;
    this.spec = spec;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvClearBatch = tvClearBatch;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemark = tvRemark;
    this.tvTotalAuxQty = tvTotalAuxQty;
    this.tvTotalQty = tvTotalQty;
    this.tvTotalSpecStock = tvTotalSpecStock;
    this.tvTotalStock = tvTotalStock;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentTransferOrderPlacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root; attaching is
   * done by hand below, so the root is added at most once.
   */
  @NonNull
  public static FragmentTransferOrderPlacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transfer_order_placing, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout. Lookups follow field order, and the first null ends
   * the search, so the error names only that one view even when several are absent.
   */
  @NonNull
  public static FragmentTransferOrderPlacingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a lookup returns null, id already holds
      // the value to report.
      id = R.id.batch_recyclerView;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has the id.
      ScrollRecyclerView batchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (batchRecyclerView == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_qty_unit;
      ImageView ivQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyUnit == null) {
        break missingId;
      }

      id = R.id.iv_spec_stock;
      ImageView ivSpecStock = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecStock == null) {
        break missingId;
      }

      id = R.id.ll_add_remark;
      LinearLayout llAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemark == null) {
        break missingId;
      }

      id = R.id.ll_aux_qty;
      LinearLayout llAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (llAuxQty == null) {
        break missingId;
      }

      id = R.id.ll_batch_count;
      LinearLayout llBatchCount = ViewBindings.findChildViewById(rootView, id);
      if (llBatchCount == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_total_stock;
      LinearLayout llTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (llTotalStock == null) {
        break missingId;
      }

      id = R.id.rl_spec_stock;
      RelativeLayout rlSpecStock = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecStock == null) {
        break missingId;
      }

      id = R.id.rl_stock;
      RelativeLayout rlStock = ViewBindings.findChildViewById(rootView, id);
      if (rlStock == null) {
        break missingId;
      }

      id = R.id.spec;
      OrderPlacingSpecView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_clear_batch;
      TextView tvClearBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvClearBatch == null) {
        break missingId;
      }

      id = R.id.tv_qty_title;
      TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_total_aux_qty;
      TextView tvTotalAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAuxQty == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_total_spec_stock;
      TextView tvTotalSpecStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpecStock == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      // The cast needs rootView to be a NestedScrollView; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentTransferOrderPlacingBinding((NestedScrollView) rootView, batchRecyclerView,
          etAuxQty, etQty, ivDrop, ivHistory, ivQtyUnit, ivSpecStock, llAddRemark, llAuxQty,
          llBatchCount, llQty, llRoot, llTotalStock, rlSpecStock, rlStock, spec, tvAuxQtyUnit,
          tvClearBatch, tvQtyTitle, tvQtyUnit, tvRemark, tvTotalAuxQty, tvTotalQty,
          tvTotalSpecStock, tvTotalStock);
    }
    // getResourceName turns the numeric id into its full resource name; if tv_total_stock were
    // absent, the message would end with id/tv_total_stock rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
