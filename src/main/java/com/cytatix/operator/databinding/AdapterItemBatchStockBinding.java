/*
 * Binds a LinearLayout row holding a BatchDateView, an ImageView and two TextViews. bind resolves
 * the four children by id in the order batchDateView, iv_edit_batch, tv_available_stock, tv_batch.
 * It throws NullPointerException naming the first absent id. inflate builds the row from
 * adapter_item_batch_stock and hands it to bind. The resulting object only holds references to
 * these views; it neither reads nor sets their content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

public final class AdapterItemBatchStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BatchDateView batchDateView;

  @NonNull
  public final ImageView ivEditBatch;

  @NonNull
  public final TextView tvAvailableStock;

  @NonNull
  public final TextView tvBatch;

  private AdapterItemBatchStockBinding(@NonNull LinearLayout rootView,
      @NonNull BatchDateView batchDateView, @NonNull ImageView ivEditBatch,
      @NonNull TextView tvAvailableStock, @NonNull TextView tvBatch) {
    this.rootView = rootView;
    this.batchDateView = batchDateView;
    this.ivEditBatch = ivEditBatch;
    this.tvAvailableStock = tvAvailableStock;
    this.tvBatch = tvBatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBatchStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBatchStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row itself with layout params from parent. The optional attach
    // follows, so bind binds the row and not the parent.
    View root = inflater.inflate(R.layout.adapter_item_batch_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBatchStockBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Suppose the layout lacked both iv_edit_batch and tv_batch. id would stop at
    // R.id.iv_edit_batch, so only that id is named, and tv_batch would never be checked.
    missingId: {
      // This id constant is camelCase, unlike the snake_case ids below. Renaming the id in the
      // layout means changing this reference to match.
      id = R.id.batchDateView;
      BatchDateView batchDateView = ViewBindings.findChildViewById(rootView, id);
      if (batchDateView == null) {
        break missingId;
      }

      id = R.id.iv_edit_batch;
      ImageView ivEditBatch = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBatch == null) {
        break missingId;
      }

      id = R.id.tv_available_stock;
      TextView tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new AdapterItemBatchStockBinding((LinearLayout) rootView, batchDateView, ivEditBatch,
          tvAvailableStock, tvBatch);
    }
    // getResourceName turns the failing id into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
