/*
 * Wraps a layout whose root is itself an AddStockEditStockView, so etStock and getRoot return the
 * same object. inflate creates the view from adapter_item_add_stock and passes it to bind, which
 * only casts it. There are no child lookups and no missing-view checks.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.AddStockEditStockView;
import com.paifa.operator.R;

public final class AdapterItemAddStockBinding implements ViewBinding {
  @NonNull
  private final AddStockEditStockView rootView;

  /**
   * This is the same object as rootView, exposed under the layout's field name.
   */
  @NonNull
  public final AddStockEditStockView etStock;

  private AdapterItemAddStockBinding(@NonNull AddStockEditStockView rootView,
      @NonNull AddStockEditStockView etStock) {
    this.rootView = rootView;
    this.etStock = etStock;
  }

  @Override
  @NonNull
  public AddStockEditStockView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAddStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAddStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item view, not the parent, so bind below always receives
    // the view it casts.
    View root = inflater.inflate(R.layout.adapter_item_add_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAddStockBinding bind(@NonNull View rootView) {
    // The explicit check gives the exception the message "rootView". Without it, the cast below
    // would let null through and the binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AddStockEditStockView etStock = (AddStockEditStockView) rootView;

    return new AdapterItemAddStockBinding((AddStockEditStockView) rootView, etStock);
  }
}
