/*
 * Holds typed references to the thirteen required children of an item layout rooted at a
 * ConstraintLayout: two NumberEditTextView fields, four image views, two linear containers and
 * five text views. Either inflate overload creates the view tree and passes its root to bind(),
 * which resolves each child by id in alphabetical id order and either returns a complete binding
 * or throws, so no partially filled instance exists. getRoot() hands back the same root view that
 * bind() received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class AdapterTransferBatchesItemBinding implements ViewBinding {
  /**
   * The view passed to bind(), kept so getRoot() returns a ConstraintLayout rather than a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberEditTextView etProductAuxNumber;

  @NonNull
  public final NumberEditTextView etProductNumber;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAuxAdd;

  @NonNull
  public final ImageView ivAuxSubduction;

  @NonNull
  public final ImageView ivSubduction;

  @NonNull
  public final LinearLayout llAuxQty;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvBatchNum;

  @NonNull
  public final TextView tvDateInProduced;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvStock;

  private AdapterTransferBatchesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditTextView etProductAuxNumber,
      @NonNull NumberEditTextView etProductNumber, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAuxAdd, @NonNull ImageView ivAuxSubduction,
      @NonNull ImageView ivSubduction, @NonNull LinearLayout llAuxQty,
      @NonNull LinearLayout llQty, @NonNull TextView tvAuxUnit, @NonNull TextView tvBatchNum,
      @NonNull TextView tvDateInProduced, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.etProductAuxNumber = etProductAuxNumber;
    this.etProductNumber = etProductNumber;
    this.ivAdd = ivAdd;
    this.ivAuxAdd = ivAuxAdd;
    this.ivAuxSubduction = ivAuxSubduction;
    this.ivSubduction = ivSubduction;
    this.llAuxQty = llAuxQty;
    this.llQty = llQty;
    this.tvAuxUnit = tvAuxUnit;
    this.tvBatchNum = tvBatchNum;
    this.tvDateInProduced = tvDateInProduced;
    this.tvExpiryDate = tvExpiryDate;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTransferBatchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is created without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTransferBatchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the inflated root, not the parent; otherwise
    // bind() would search children of the parent and cast the parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.adapter_transfer_batches_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTransferBatchesItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Leaving this labeled block by break skips the return below; id keeps the value of the failed
    // lookup so the message can name it.
    missingId: {
      id = R.id.et_product_aux_number;
      // The main and aux controls are looked up separately, so a layout missing only an aux view
      // still fails the whole bind.
      NumberEditTextView etProductAuxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProductAuxNumber == null) {
        break missingId;
      }

      id = R.id.et_product_number;
      NumberEditTextView etProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProductNumber == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_aux_add;
      ImageView ivAuxAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAuxAdd == null) {
        break missingId;
      }

      id = R.id.iv_aux_subduction;
      ImageView ivAuxSubduction = ViewBindings.findChildViewById(rootView, id);
      if (ivAuxSubduction == null) {
        break missingId;
      }

      id = R.id.iv_subduction;
      ImageView ivSubduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSubduction == null) {
        break missingId;
      }

      id = R.id.ll_aux_qty;
      LinearLayout llAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (llAuxQty == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_num;
      TextView tvBatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNum == null) {
        break missingId;
      }

      id = R.id.tv_date_in_produced;
      TextView tvDateInProduced = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInProduced == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast to ConstraintLayout can
      // still throw ClassCastException if the root has another type.
      return new AdapterTransferBatchesItemBinding((ConstraintLayout) rootView, etProductAuxNumber,
          etProductNumber, ivAdd, ivAuxAdd, ivAuxSubduction, ivSubduction, llAuxQty, llQty,
          tvAuxUnit, tvBatchNum, tvDateInProduced, tvExpiryDate, tvStock);
    }
    // For example, with every view up to ll_qty present but tv_aux_unit absent, id equals
    // R.id.tv_aux_unit and getResourceName yields a name ending in :id/tv_aux_unit for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
