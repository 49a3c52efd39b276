/*
 * Wraps a layout whose root is itself an AddMultiWarehouseStockEditStockView, so the binding holds
 * one widget under two names. Callers either inflate the layout, which hands the new view to bind,
 * or call bind on a view they already hold. Both getRoot and etStock then return that same object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.AddMultiWarehouseStockEditStockView;
import com.paifa.operator.R;

public final class AdapterItemAddMultiWarehouseStockBinding implements ViewBinding {
  @NonNull
  private final AddMultiWarehouseStockEditStockView rootView;

  /**
   * This is the same object as rootView. The layout has no children to look up, so this binding
   * has no missing-view check.
   */
  @NonNull
  public final AddMultiWarehouseStockEditStockView etStock;

  private AdapterItemAddMultiWarehouseStockBinding(
      @NonNull AddMultiWarehouseStockEditStockView rootView,
      @NonNull AddMultiWarehouseStockEditStockView etStock) {
    this.rootView = rootView;
    this.etStock = etStock;
  }

  @Override
  @NonNull
  public AddMultiWarehouseStockEditStockView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAddMultiWarehouseStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAddMultiWarehouseStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item view itself, taking layout params from parent
    // when one is given. Any attaching is then done by hand, so bind receives the item view and
    // not the parent.
    View root = inflater.inflate(R.layout.adapter_item_add_multi_warehouse_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAddMultiWarehouseStockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException, not with the missing-view
    // error that the other bindings give.
    AddMultiWarehouseStockEditStockView etStock = (AddMultiWarehouseStockEditStockView) rootView;

    return new AdapterItemAddMultiWarehouseStockBinding((AddMultiWarehouseStockEditStockView) rootView, etStock);
  }
}
