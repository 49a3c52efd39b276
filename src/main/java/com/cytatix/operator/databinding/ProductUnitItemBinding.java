/*
 * Wraps a product unit row, a LinearLayout holding an ImageView and a TextView, so callers reach
 * both children through fields instead of repeated id lookups. Either inflate overload loads the
 * layout and hands the result to bind, which resolves both children and builds the instance. bind
 * can also be called directly on a view that was inflated elsewhere.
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

public final class ProductUnitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectedUnit;

  @NonNull
  public final TextView tvUnitName;

  private ProductUnitItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectedUnit,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.ivSelectedUnit = ivSelectedUnit;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductUnitItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_selected_unit;
      ImageView ivSelectedUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, and throws ClassCastException if the given
      // root is not a LinearLayout.
      return new ProductUnitItemBinding((LinearLayout) rootView, ivSelectedUnit, tvUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
