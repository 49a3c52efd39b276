/*
 * Binds the in-stock detail layout: an app bar, a list, a no-data text view and an included
 * summary section. bind looks up each id in order. For the included section it wraps the found
 * view in its own LayoutSummarySaleBinding, so the sale field is a nested binding rather than a
 * raw view. Any missing id aborts the block and is reported by resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.paifa.operator.R;

public final class ActivityInStockParticularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout llSearch;

  @NonNull
  public final RecyclerView rvInStockParticular;

  /**
   * Holds a binding for the included layout. Its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final LayoutSummarySaleBinding sale;

  @NonNull
  public final TextView tvNoData;

  private ActivityInStockParticularBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout llSearch, @NonNull RecyclerView rvInStockParticular,
      @NonNull LayoutSummarySaleBinding sale, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.rvInStockParticular = rvInStockParticular;
    this.sale = sale;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInStockParticularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInStockParticularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_in_stock_particular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInStockParticularBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_search;
      AppBarLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_in_stock_particular;
      RecyclerView rvInStockParticular = ViewBindings.findChildViewById(rootView, id);
      if (rvInStockParticular == null) {
        break missingId;
      }

      id = R.id.sale;
      // Fetched as a plain View because its type only matters to the nested binding that is
      // created next.
      View sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }
      // This runs before tv_no_data is checked, so the nested binding is built even on a path that
      // then throws for tv_no_data.
      LayoutSummarySaleBinding binding_sale = LayoutSummarySaleBinding.bind(sale);

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityInStockParticularBinding((LinearLayout) rootView, llSearch,
          rvInStockParticular, binding_sale, tvNoData);
    }
    // With sale found but tv_no_data missing, id equals R.id.tv_no_data and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
