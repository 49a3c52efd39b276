/*
 * Holds typed references to the 26 child views of the fragment_in_stock_orderplacing layout, whose
 * root is a NestedScrollView. The two inflate overloads build the view tree from that layout and
 * pass the new root to bind, and bind can also be called on a tree that already exists. bind looks
 * up each child by id in a fixed order. It either returns a binding holding all of them or throws
 * at the first one that is absent, so a returned binding never has a null field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.paifa.operator.R;

public final class FragmentInStockOrderplacingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the root already typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as a plain View, so any view type under the batch_empty id satisfies the lookup, and
   * callers get no subclass methods without a cast.
   */
  @NonNull
  public final View batchEmpty;

  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final EditText etBatch;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RelativeLayout rlAuxQty;

  @NonNull
  public final RelativeLayout rlBatch;

  @NonNull
  public final OrderPlacingSpecView spec;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvBatchTitle;

  @NonNull
  public final NumberTextView tvInvalidDate;

  @NonNull
  public final NumberTextView tvProductionDate;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResidueStock;

  @NonNull
  public final TextView tvSelectBatch;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private FragmentInStockOrderplacingBinding(@NonNull NestedScrollView rootView,
      @NonNull View batchEmpty, @NonNull NumberEditTextView etAuxQty, @NonNull EditText etBatch,
      @NonNull EditText etEmpty, @NonNull NumberEditTextView etQty, @NonNull ImageView ivHistory,
      @NonNull ImageView ivInvalid, @NonNull ImageView ivProduction, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llBatchDate, @NonNull LinearLayout llQty, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSelectAll, @NonNull RelativeLayout rlAuxQty,
      @NonNull RelativeLayout rlBatch, @NonNull OrderPlacingSpecView spec,
      @NonNull TextView tvAuxQtyTitle, @NonNull TextView tvAuxQtyUnit,
      @NonNull TextView tvBatchTitle, @NonNull NumberTextView tvInvalidDate,
      @NonNull NumberTextView tvProductionDate, @NonNull TextView tvQtyTitle,
      @NonNull TextView tvQtyUnit, @NonNull TextView tvRemark, @NonNull TextView tvResidueStock,
      @NonNull TextView tvSelectBatch) {
    this.rootView = rootView;
    this.batchEmpty = batchEmpty;
    this.etAuxQty = etAuxQty;
    this.etBatch = etBatch;
    this.etEmpty = etEmpty;
    this.etQty = etQty;
    this.ivHistory = ivHistory;
    this.ivInvalid = ivInvalid;
    this.ivProduction = ivProduction;
    this.ivSelectAll = ivSelectAll;
    this.llBatchDate = llBatchDate;
    this.llQty = llQty;
    this.llRemark = llRemark;
    this.llSelectAll = llSelectAll;
    this.rlAuxQty = rlAuxQty;
    this.rlBatch = rlBatch;
    this.spec = spec;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvBatchTitle = tvBatchTitle;
    this.tvInvalidDate = tvInvalidDate;
    this.tvProductionDate = tvProductionDate;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemark = tvRemark;
    this.tvResidueStock = tvResidueStock;
    this.tvSelectBatch = tvSelectBatch;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy, and it is the top of the whole
   * tree that the public fields live in.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not resolved
   * against any container, and the view is left detached.
   */
  @NonNull
  public static FragmentInStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the new view when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_in_stock_orderplacing, parent, false);
    // Attaching by hand gives the same placement as inflate's own attach flag while keeping root
    // pointing at the new view. With attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose children carry these ids, whether it came from inflate or from
   * another inflation path, but the root itself must be a NestedScrollView.
   */
  @NonNull
  public static FragmentInStockOrderplacingBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the labelled block is left early it still holds the id
    // of the view that was not found.
    int id;
    // The labelled block lets every failed lookup jump to the single error path after it. Only a
    // complete set of views reaches the return inside the block.
    missingId: {
      // Lookups run in the same order as the fields. If several views are missing, only the first
      // one in this order is reported.
      id = R.id.batch_empty;
      // The result is typed by the local variable, so a view that has this id but a different
      // class fails with a ClassCastException here rather than through the missing-id path.
      View batchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (batchEmpty == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_batch;
      EditText etBatch = ViewBindings.findChildViewById(rootView, id);
      if (etBatch == null) {
        break missingId;
      }

      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_invalid;
      ImageView ivInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.iv_production;
      ImageView ivProduction = ViewBindings.findChildViewById(rootView, id);
      if (ivProduction == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_aux_qty;
      RelativeLayout rlAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAuxQty == null) {
        break missingId;
      }

      id = R.id.rl_batch;
      RelativeLayout rlBatch = ViewBindings.findChildViewById(rootView, id);
      if (rlBatch == null) {
        break missingId;
      }

      id = R.id.spec;
      OrderPlacingSpecView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_title;
      TextView tvAuxQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_title;
      TextView tvBatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_invalid_date;
      NumberTextView tvInvalidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidDate == null) {
        break missingId;
      }

      id = R.id.tv_production_date;
      NumberTextView tvProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionDate == null) {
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

      id = R.id.tv_residue_stock;
      TextView tvResidueStock = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueStock == null) {
        break missingId;
      }

      id = R.id.tv_select_batch;
      TextView tvSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Binding a tree with a different
      // root type throws ClassCastException after all 26 lookups have succeeded.
      return new FragmentInStockOrderplacingBinding((NestedScrollView) rootView, batchEmpty,
          etAuxQty, etBatch, etEmpty, etQty, ivHistory, ivInvalid, ivProduction, ivSelectAll,
          llBatchDate, llQty, llRemark, llSelectAll, rlAuxQty, rlBatch, spec, tvAuxQtyTitle,
          tvAuxQtyUnit, tvBatchTitle, tvInvalidDate, tvProductionDate, tvQtyTitle, tvQtyUnit,
          tvRemark, tvResidueStock, tvSelectBatch);
    }
    // This is reached only through a break, so id is the resource that was absent. getResourceName
    // turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, not a null
    // return, so callers of bind never have to test the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
