/*
 * Binds the price_table_title_row_item layout, a LinearLayout row with one TextView. bind searches
 * only for tv_title_name. llRoot is the root itself, obtained by a cast, so it needs no lookup.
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

public final class PriceTableTitleRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and getRoot(), reached under a second name.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitleName;

  private PriceTableTitleRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceTableTitleRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceTableTitleRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does it when asked, and a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.price_table_title_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceTableTitleRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is ever set, which is allowed because no break can occur until
      // after the first assignment. A non-LinearLayout root throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Because llRoot is rootView, the constructor receives the same view twice.
      return new PriceTableTitleRowItemBinding((LinearLayout) rootView, llRoot, tvTitleName);
    }
    // Reached only when tv_title_name is absent; the message ends in id/tv_title_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
