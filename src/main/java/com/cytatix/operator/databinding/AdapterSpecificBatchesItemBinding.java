/*
 * Binds the adapter_specific_batches_item layout, rooted at a LinearLayout, to two
 * NumberEditTextView inputs and four text views. The inflate overloads create the view and hand it
 * to bind. bind looks up each child by id and either returns a fully populated binding or throws,
 * so callers never see a null field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class AdapterSpecificBatchesItemBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; every child field is found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etAux;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final TextView tvBatchNum;

  @NonNull
  public final TextView tvDateInProduced;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvStock;

  private AdapterSpecificBatchesItemBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etAux, @NonNull NumberEditTextView etQty,
      @NonNull TextView tvBatchNum, @NonNull TextView tvDateInProduced,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.etAux = etAux;
    this.etQty = etQty;
    this.tvBatchNum = tvBatchNum;
    this.tvDateInProduced = tvDateInProduced;
    this.tvExpiryDate = tvExpiryDate;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached item with no parent layout params; the three-argument form is needed to
   * size the item for a container.
   */
  @NonNull
  public static AdapterSpecificBatchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecificBatchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here false keeps the inflated root as the result even when a parent is given; attachment, if
    // requested, is done separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_specific_batches_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecificBatchesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any missing child breaks out here with id set to that child, and the constructor is never
    // reached. For example, a layout lacking et_qty fails at the second lookup and reports et_qty
    // even if later views are also absent.
    missingId: {
      id = R.id.et_aux;
      NumberEditTextView etAux = ViewBindings.findChildViewById(rootView, id);
      if (etAux == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new AdapterSpecificBatchesItemBinding((LinearLayout) rootView, etAux, etQty,
          tvBatchNum, tvDateInProduced, tvExpiryDate, tvStock);
    }
    // Reached only through a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
