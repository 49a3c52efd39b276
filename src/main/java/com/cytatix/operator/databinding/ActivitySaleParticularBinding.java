/*
 * Holds typed references to a LinearLayout screen with an AppBarLayout, a RecyclerView, a TextView
 * and an included summary section. bind looks the views up by id in a fixed order and wraps the
 * included section in its own LayoutSummarySaleBinding, so callers reach that section's views
 * through the sale field. An instance exists only when every required view was found.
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

public final class ActivitySaleParticularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout llSearch;

  @NonNull
  public final RecyclerView rvSaleParticular;

  /**
   * Nested binding over the view with id sale, built by LayoutSummarySaleBinding.bind rather than
   * kept as a raw View.
   */
  @NonNull
  public final LayoutSummarySaleBinding sale;

  @NonNull
  public final TextView tvNoData;

  private ActivitySaleParticularBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout llSearch, @NonNull RecyclerView rvSaleParticular,
      @NonNull LayoutSummarySaleBinding sale, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.rvSaleParticular = rvSaleParticular;
    this.sale = sale;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleParticularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleParticularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand below, so parent only supplies layout parameters during inflation; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sale_particular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleParticularBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.ll_search;
      AppBarLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_sale_particular;
      RecyclerView rvSaleParticular = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleParticular == null) {
        break missingId;
      }

      id = R.id.sale;
      // Looked up as a plain View, because here only its presence is checked before it is handed
      // to the nested binding.
      View sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }
      // Built before tv_no_data is checked, so the nested bind runs over the included view even if
      // the later lookup then fails.
      LayoutSummarySaleBinding bindingSale = LayoutSummarySaleBinding.bind(sale);

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivitySaleParticularBinding((LinearLayout) rootView, llSearch, rvSaleParticular,
          bindingSale, tvNoData);
    }
    // For a missing rv_sale_particular, the message names that id, because id was set just before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
