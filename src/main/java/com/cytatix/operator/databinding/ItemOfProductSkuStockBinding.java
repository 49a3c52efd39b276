/*
 * Binds a stock row built on a LinearLayout with one ImageView and three TextViews. Either inflate
 * path ends in bind, which looks up the four children in a fixed order. It stops at the first
 * absent child and throws with that child's resource name, so a returned binding has every field
 * set.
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

public final class ItemOfProductSkuStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvAvailableStock;

  @NonNull
  public final TextView tvSkuTitle;

  @NonNull
  public final TextView tvStockNumber;

  private ItemOfProductSkuStockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
      @NonNull TextView tvAvailableStock, @NonNull TextView tvSkuTitle,
      @NonNull TextView tvStockNumber) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvAvailableStock = tvAvailableStock;
    this.tvSkuTitle = tvSkuTitle;
    this.tvStockNumber = tvStockNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfProductSkuStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfProductSkuStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true the inflater would return parent rather than the new row, so false is
    // passed and attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_of_product_sku_stock, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfProductSkuStockBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      // iv_next is resolved first; if both it and tv_stock_number are missing, only iv_next
      // appears in the error.
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_available_stock;
      TextView tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStock == null) {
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

      // Reached only after all four lookups succeed; the root must also be a LinearLayout or the
      // cast throws.
      return new ItemOfProductSkuStockBinding((LinearLayout) rootView, ivNext, tvAvailableStock,
          tvSkuTitle, tvStockNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
