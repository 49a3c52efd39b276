/*
 * Wraps the view tree inflated from the fragment_summary layout so callers reach its child views
 * through final typed fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * resolves each required id once and builds nested bindings for the three included sub-layouts
 * through their own bind methods. It then either returns a fully filled instance or throws. The
 * instance keeps only these references, so it is good for exactly as long as that inflated tree is
 * in use.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final FrameLayout flSummary;

  @NonNull
  public final AppBarLayout llSearch;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds a binding rather than a view, so views inside the included layout are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutSummaryInStockBinding summaryInStock;

  @NonNull
  public final LayoutSummarySaleBinding summarySale;

  @NonNull
  public final LayoutSummaryWarningBinding summaryWarning;

  @NonNull
  public final SimpleActionBar topBar;

  private FragmentSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull FrameLayout flSummary,
      @NonNull AppBarLayout llSearch, @NonNull LinearLayout llStock,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutSummaryInStockBinding summaryInStock,
      @NonNull LayoutSummarySaleBinding summarySale,
      @NonNull LayoutSummaryWarningBinding summaryWarning, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.flSummary = flSummary;
    this.llSearch = llSearch;
    this.llStock = llStock;
    this.refreshLayout = refreshLayout;
    this.summaryInStock = summaryInStock;
    this.summarySale = summarySale;
    this.summaryWarning = summaryWarning;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and addView below
    // does the attaching. parent must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commonTabLayout;
      // findChildViewById searches beneath the root and returns null when the id is absent, which
      // is what drives the break below.
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.fl_summary;
      FrameLayout flSummary = ViewBindings.findChildViewById(rootView, id);
      if (flSummary == null) {
        break missingId;
      }

      id = R.id.ll_search;
      AppBarLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.summary_in_stock;
      View summaryInStock = ViewBindings.findChildViewById(rootView, id);
      if (summaryInStock == null) {
        break missingId;
      }
      // Binding the included layout here can itself throw for an id missing inside that
      // sub-layout, before this layout's later ids are checked.
      LayoutSummaryInStockBinding binding_summaryInStock = LayoutSummaryInStockBinding.bind(summaryInStock);

      id = R.id.summary_sale;
      View summarySale = ViewBindings.findChildViewById(rootView, id);
      if (summarySale == null) {
        break missingId;
      }
      LayoutSummarySaleBinding binding_summarySale = LayoutSummarySaleBinding.bind(summarySale);

      id = R.id.summary_warning;
      View summaryWarning = ViewBindings.findChildViewById(rootView, id);
      if (summaryWarning == null) {
        break missingId;
      }
      LayoutSummaryWarningBinding binding_summaryWarning = LayoutSummaryWarningBinding.bind(summaryWarning);

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentSummaryBinding((LinearLayout) rootView, commonTabLayout, flSummary,
          llSearch, llStock, refreshLayout, binding_summaryInStock, binding_summarySale,
          binding_summaryWarning, topBar);
    }
    // Reached only by a break, with id holding the first failed lookup in check order: if
    // fl_summary and top_bar are both absent, the message names fl_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
