/*
 * Binds a row whose LinearLayout root holds a NumberEditTextView and a TextView, found by the ids
 * et_unit_stock and tv_unit_name. inflate builds the row from adapter_item_add_product_edit_stock
 * and passes it to bind. bind looks up both children and fails with the resource name of the first
 * missing id. The resulting object only exposes the views it was built with.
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

public final class AdapterItemAddProductEditStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etUnitStock;

  @NonNull
  public final TextView tvUnitName;

  private AdapterItemAddProductEditStockBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etUnitStock, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.etUnitStock = etUnitStock;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAddProductEditStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAddProductEditStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row itself rather than the parent, while still using parent
    // for layout params. Attaching happens afterwards, so bind always gets the row.
    View root = inflater.inflate(R.layout.adapter_item_add_product_edit_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAddProductEditStockBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the return. Control therefore reaches
    // the throw below only with id set to the view that was not found. No lookup after the first
    // missing one is tried.
    missingId: {
      id = R.id.et_unit_stock;
      NumberEditTextView etUnitStock = ViewBindings.findChildViewById(rootView, id);
      if (etUnitStock == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new AdapterItemAddProductEditStockBinding((LinearLayout) rootView, etUnitStock,
          tvUnitName);
    }
    // getResourceName gives the package:type/entry form. A missing tv_unit_name is reported as
    // "Missing required view with ID: <package>:id/tv_unit_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
