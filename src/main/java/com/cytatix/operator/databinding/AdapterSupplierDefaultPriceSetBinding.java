/*
 * Binds the three child views of a supplier default price row: an editable cost field and two
 * labels. inflate produces the row from its layout and passes the root to bind. bind looks up each
 * child by id and throws a NullPointerException naming the first missing one; otherwise it returns
 * an immutable binding whose getRoot is the LinearLayout root.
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

public final class AdapterSupplierDefaultPriceSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etCost;

  @NonNull
  public final TextView tvCostPercent;

  @NonNull
  public final TextView tvTitle;

  private AdapterSupplierDefaultPriceSetBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etCost, @NonNull TextView tvCostPercent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCost = etCost;
    this.tvCostPercent = tvCostPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSupplierDefaultPriceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSupplierDefaultPriceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent; attachToParent true then
    // attaches by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_supplier_default_price_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSupplierDefaultPriceSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run et_cost, tv_cost_percent, tv_title in that order; id keeps the one being tried,
    // so if both later views are missing, only tv_cost_percent is reported.
    missingId: {
      id = R.id.et_cost;
      NumberEditTextView etCost = ViewBindings.findChildViewById(rootView, id);
      if (etCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_percent;
      TextView tvCostPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new AdapterSupplierDefaultPriceSetBinding((LinearLayout) rootView, etCost, tvCostPercent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
