/*
 * Binds the fragment_ship_order_list layout, whose RelativeLayout root holds thirteen required
 * child views: one ImageView, three LinearLayouts, a RecyclerView, a SmartRefreshLayout, two
 * RelativeLayouts and five TextViews. The two-argument inflate always inflates detached, adds the
 * view to the parent itself when asked, and passes the result to bind. bind resolves children by
 * ID in field order and casts the root into llRoot along the way. It throws a NullPointerException
 * naming the first ID it cannot find, so a returned binding has all fifteen fields set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentShipOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Not a child: this is the root view cast to RelativeLayout, so llRoot and getRoot() are one
   * object.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlFilterState;

  @NonNull
  public final RelativeLayout rlFilterWarehouse;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWarehouse;

  private FragmentShipOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDate, @NonNull LinearLayout llDate, @NonNull LinearLayout llFilter,
      @NonNull RelativeLayout llRoot, @NonNull LinearLayout llTwoDate,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlFilterState, @NonNull RelativeLayout rlFilterWarehouse,
      @NonNull TextView tvDate, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvState, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llRoot = llRoot;
    this.llTwoDate = llTwoDate;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlFilterState = rlFilterState;
    this.rlFilterWarehouse = rlFilterWarehouse;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvState = tvState;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the view comes back unattached and
    // without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params here; if attachToParent
    // is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ship_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the ID of the first absent view.
    // For example, if ll_filter is missing, the message names ll_filter and none of the ten later
    // lookups run.
    missingId: {
      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it leaves id unchanged; if the root is not a
      // RelativeLayout it throws ClassCastException instead of the NullPointerException below.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This layout uses the ID refresh_layout, unlike the refreshLayout ID that the other
      // bindings here look up.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter_state;
      RelativeLayout rlFilterState = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterState == null) {
        break missingId;
      }

      id = R.id.rl_filter_warehouse;
      RelativeLayout rlFilterWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterWarehouse == null) {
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

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed.
      return new FragmentShipOrderListBinding((RelativeLayout) rootView, ivDate, llDate, llFilter,
          llRoot, llTwoDate, recyclerView, refreshLayout, rlFilterState, rlFilterWarehouse, tvDate,
          tvDate1, tvDate2, tvState, tvWarehouse);
    }
    // getResourceName turns the numeric ID into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
