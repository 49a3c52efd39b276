/*
 * Gives typed access to the nine views of the adapter_item_stock_detail layout: the LinearLayout
 * root and eight children, one of them a RecyclerView. Both inflate overloads build the layout and
 * finish in bind. bind resolves the eight child IDs one after another and constructs the binding
 * only when every lookup returns a view. The first failed lookup skips the rest and becomes a
 * NullPointerException naming that ID. The binding only stores references and configures none of
 * the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class AdapterItemStockDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditStock;

  @NonNull
  public final LinearLayout llSku;

  @NonNull
  public final LinearLayout llStock;

  /**
   * Only found and stored; nothing here sets its layout manager or adapter.
   */
  @NonNull
  public final RecyclerView rvBatch;

  @NonNull
  public final TextView tvAddBatch;

  @NonNull
  public final TextView tvAvailableStock;

  /**
   * Declared as BoldTextView, so tv_sku_name must be that class or the lookup's cast throws
   * ClassCastException.
   */
  @NonNull
  public final BoldTextView tvSkuName;

  @NonNull
  public final TextView tvStock;

  private AdapterItemStockDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEditStock, @NonNull LinearLayout llSku, @NonNull LinearLayout llStock,
      @NonNull RecyclerView rvBatch, @NonNull TextView tvAddBatch,
      @NonNull TextView tvAvailableStock, @NonNull BoldTextView tvSkuName,
      @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.ivEditStock = ivEditStock;
    this.llSku = llSku;
    this.llStock = llStock;
    this.rvBatch = rvBatch;
    this.tvAddBatch = tvAddBatch;
    this.tvAvailableStock = tvAvailableStock;
    this.tvSkuName = tvSkuName;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemStockDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported.
    int id;
    // Eight lookups run from iv_edit_stock to tv_stock; if ll_stock and tv_stock are both missing,
    // ll_stock is the one reported.
    missingId: {
      id = R.id.iv_edit_stock;
      ImageView ivEditStock = ViewBindings.findChildViewById(rootView, id);
      if (ivEditStock == null) {
        break missingId;
      }

      id = R.id.ll_sku;
      LinearLayout llSku = ViewBindings.findChildViewById(rootView, id);
      if (llSku == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.rv_batch;
      RecyclerView rvBatch = ViewBindings.findChildViewById(rootView, id);
      if (rvBatch == null) {
        break missingId;
      }

      id = R.id.tv_add_batch;
      TextView tvAddBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBatch == null) {
        break missingId;
      }

      id = R.id.tv_available_stock;
      TextView tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      BoldTextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // The root cast runs after all eight lookups, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view message.
      return new AdapterItemStockDetailBinding((LinearLayout) rootView, ivEditStock, llSku, llStock,
          rvBatch, tvAddBatch, tvAvailableStock, tvSkuName, tvStock);
    }
    // id still holds the ID that failed, so the message names exactly the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
