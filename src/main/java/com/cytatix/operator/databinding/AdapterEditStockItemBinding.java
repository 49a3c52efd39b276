/*
 * Binds one stock-editing row: it inflates the adapter_edit_stock_item layout, looks up its
 * NumberEditTextView and TextView by id, and keeps them with the LinearLayout root in final
 * fields. Callers either go through inflate, which always ends in bind, or call bind on a view
 * that is already inflated. The private constructor runs only after every required view was found,
 * so no field of a built instance is ever null.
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

public final class AdapterEditStockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etUnitStock;

  @NonNull
  public final TextView tvUnitName;

  private AdapterEditStockItemBinding(@NonNull LinearLayout rootView,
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
  public static AdapterEditStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEditStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and it returns
    // the row itself rather than the parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.adapter_edit_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEditStockItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the view that was not found, and that
    // id is turned into a resource name for the exception.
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

      return new AdapterEditStockItemBinding((LinearLayout) rootView, etUnitStock, tvUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
