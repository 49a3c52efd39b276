/*
 * Builds and holds typed references to the views of the stock order list layout, including an app
 * bar, a refresh layout, a RecyclerView, a summary view and several image, text and linear-layout
 * children. Both inflate methods end in bind, which looks up each required id in a fixed order and
 * passes the results, together with the root, to the private constructor. The root is also exposed
 * as llRoot, so that field and getRoot() refer to the same object. A missing child makes bind
 * throw a NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.summary.SummaryView;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances. Each of the twenty-two public fields is final and set once in the
 * constructor.
 */
public final class FragmentStockorderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWarehouse;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child. Hiding or
   * changing this view therefore affects the whole layout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SummaryView summaryView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries the warehouse_line id.
   */
  @NonNull
  public final View warehouseLine;

  private FragmentStockorderListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivDate, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivStatus, @NonNull ImageView ivWarehouse, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFilter, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTwoDate,
      @NonNull LinearLayout llWarehouse, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOrder, @NonNull SummaryView summaryView, @NonNull TextView tvDate,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvEmpty,
      @NonNull TextView tvStatus, @NonNull TextView tvWarehouse, @NonNull View warehouseLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivDate = ivDate;
    this.ivEmpty = ivEmpty;
    this.ivStatus = ivStatus;
    this.ivWarehouse = ivWarehouse;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llRoot = llRoot;
    this.llStatus = llStatus;
    this.llTwoDate = llTwoDate;
    this.llWarehouse = llWarehouse;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.summaryView = summaryView;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvEmpty = tvEmpty;
    this.tvStatus = tvStatus;
    this.tvWarehouse = tvWarehouse;
    this.warehouseLine = warehouseLine;
  }

  /**
   * Returns the root, which is the same instance as llRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller places getRoot() into a hierarchy.
   */
  @NonNull
  public static FragmentStockorderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockorderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, when given, only supplies layout parameters, and
    // attaching is handled by the flag below.
    View root = inflater.inflate(R.layout.fragment_stockorder_list, parent, false);
    // A true flag with a null parent makes addView raise a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. It is cast once for llRoot partway through the lookups and
   * again for the constructor, so a root of another type throws ClassCastException after the first
   * eight children are found.
   */
  @NonNull
  public static FragmentStockorderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each step stores the id before searching. For example, a missing rv_order ends the block
      // with id set to rv_order's id, and summary_view and the later ids are never searched.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_warehouse;
      ImageView ivWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // llRoot is the root itself, not a search result, so it has no null check. Its cast runs
      // before ll_status is looked up, so a wrong root type is reported ahead of any later missing
      // id.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.summary_view;
      SummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.warehouse_line;
      View warehouseLine = ViewBindings.findChildViewById(rootView, id);
      if (warehouseLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is passed both as rootView and as
      // llRoot.
      return new FragmentStockorderListBinding((LinearLayout) rootView, appBarLayout, ivDate,
          ivEmpty, ivStatus, ivWarehouse, llDate, llEmpty, llFilter, llRoot, llStatus, llTwoDate,
          llWarehouse, refreshLayout, rvOrder, summaryView, tvDate, tvDate1, tvDate2, tvEmpty,
          tvStatus, tvWarehouse, warehouseLine);
    }
    // Converts the failing id to its qualified resource name for the message. An id unknown to the
    // root's resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
