/*
 * Gives typed access to the three child views of a warehouse-stock row rooted in a LinearLayout.
 * inflate builds the item_of_warehouse_stock layout and delegates to bind. bind resolves iv_next,
 * tv_sku_title and tv_stock_number in that order and then builds the binding. Any absent id ends
 * binding with a NullPointerException that carries that id's resource name.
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

import com.paifa.operator.R;

public final class ItemOfWarehouseStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvSkuTitle;

  @NonNull
  public final TextView tvStockNumber;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemOfWarehouseStockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
      @NonNull TextView tvSkuTitle, @NonNull TextView tvStockNumber) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvSkuTitle = tvSkuTitle;
    this.tvStockNumber = tvStockNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfWarehouseStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the row comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfWarehouseStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the row itself. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_of_warehouse_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfWarehouseStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // With iv_next and tv_sku_title present but tv_stock_number absent, the third check breaks
    // here and the throw below names tv_stock_number.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_number;
      TextView tvStockNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNumber == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after all three ids are found.
      return new ItemOfWarehouseStockBinding((LinearLayout) rootView, ivNext, tvSkuTitle,
          tvStockNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
