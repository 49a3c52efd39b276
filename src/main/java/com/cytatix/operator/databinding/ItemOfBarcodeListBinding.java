/*
 * Binds item_of_barcode_list: a LinearLayout root with add and scan images, a LinearLayout named
 * llTop, a RecyclerView and a BoldTextView title. bind checks the five ids in order and returns
 * the binding only when all resolve; otherwise it throws with the first missing one. The
 * RecyclerView is handed over as found, and nothing here sets its adapter or layout manager.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class ItemOfBarcodeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvBarcode;

  /**
   * tvTitle is typed as the BoldTextView widget, so the layout must declare tv_title with that
   * class, or the lookup assignment throws a ClassCastException.
   */
  @NonNull
  public final BoldTextView tvTitle;

  private ItemOfBarcodeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivScan, @NonNull LinearLayout llTop, @NonNull RecyclerView rvBarcode,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivScan = ivScan;
    this.llTop = llTop;
    this.rvBarcode = rvBarcode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfBarcodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfBarcodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached. With attachToParent true it is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_of_barcode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfBarcodeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The RecyclerView is only located here, so the caller must configure rvBarcode before it
      // shows any barcodes.
      id = R.id.rv_barcode;
      RecyclerView rvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOfBarcodeListBinding((LinearLayout) rootView, ivAdd, ivScan, llTop, rvBarcode,
          tvTitle);
    }
    // Example: if iv_add and iv_scan exist but ll_top does not, id was last set to ll_top, so the
    // message names ll_top and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
