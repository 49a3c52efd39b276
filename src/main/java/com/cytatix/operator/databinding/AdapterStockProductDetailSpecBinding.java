/*
 * Binds the adapter_stock_product_detail_spec layout, a LinearLayout root holding three TextViews:
 * tv_spec, tv_spec_stock and tv_spec_title. inflate builds the tree and calls bind. bind casts the
 * root, looks up the three children in order and throws, naming the first one absent. getRoot and
 * the root field both return the same LinearLayout.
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

import com.paifa.operator.R;

public final class AdapterStockProductDetailSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id. bind casts rootView itself, so this and getRoot are the same object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSpecStock;

  @NonNull
  public final TextView tvSpecTitle;

  /**
   * Called only from bind once all three lookups have succeeded.
   */
  private AdapterStockProductDetailSpecBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView tvSpec, @NonNull TextView tvSpecStock,
      @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.root = root;
    this.tvSpec = tvSpec;
    this.tvSpecStock = tvSpecStock;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the layout params. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailSpecBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists. A missing-id check is not needed for it.
      LinearLayout root = (LinearLayout) rootView;

      // id is set before each lookup, so with tv_spec_stock and tv_spec_title both missing, the
      // break leaves tv_spec_stock in id.
      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_spec_stock;
      TextView tvSpecStock = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecStock == null) {
        break missingId;
      }

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      return new AdapterStockProductDetailSpecBinding((LinearLayout) rootView, root, tvSpec,
          tvSpecStock, tvSpecTitle);
    }
    // The int id becomes a package:type/entry name, such as <package>:id/tv_spec, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
