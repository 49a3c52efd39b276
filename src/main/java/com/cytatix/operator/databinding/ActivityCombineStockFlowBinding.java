/*
 * Binds the combined stock flow layout to a holder with a field for each of its thirteen required
 * child views: a filter row, a refresh container, a list, several relative-layout areas and text
 * views. The inflate overloads create the tree from the layout resource and hand it to bind; bind
 * can also wrap a tree created elsewhere. bind resolves the children one by one in declaration
 * order and constructs the holder only after all thirteen are found. A missing child stops the
 * search at once and raises an exception carrying that child's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCombineStockFlowBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the screen; getRoot exposes it, and every other field is a
   * descendant located through it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Typed as the refresh container class from the SmartRefresh library, so bind fails with
   * ClassCastException rather than a missing-view error if the view with this id has another type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlFilterDate;

  @NonNull
  public final RelativeLayout rlFilterType;

  @NonNull
  public final RelativeLayout rlFilterWarehouse;

  @NonNull
  public final RecyclerView rvStockFlow;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Only bind calls this private constructor; its argument order must match the call at the end of
   * bind, because many parameters share a type and a swap would still compile.
   */
  private ActivityCombineStockFlowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilter, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlFilterDate,
      @NonNull RelativeLayout rlFilterType, @NonNull RelativeLayout rlFilterWarehouse,
      @NonNull RecyclerView rvStockFlow, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvSingle, @NonNull TextView tvSummary, @NonNull TextView tvType,
      @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.refreshLayout = refreshLayout;
    this.rlDate = rlDate;
    this.rlFilterDate = rlFilterDate;
    this.rlFilterType = rlFilterType;
    this.rlFilterWarehouse = rlFilterWarehouse;
    this.rvStockFlow = rvStockFlow;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvSingle = tvSingle;
    this.tvSummary = tvSummary;
    this.tvType = tvType;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombineStockFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout params declared on the root in the
    // layout resource are not applied to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombineStockFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the layout's own root; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_combine_stock_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombineStockFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and each one overwrites id before searching. For
      // example, if ll_filter, refresh_layout and rl_date are present but rl_filter_date is
      // absent, the break leaves id as R.id.rl_filter_date and the last nine lookups never run.
      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_filter_date;
      RelativeLayout rlFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterDate == null) {
        break missingId;
      }

      id = R.id.rl_filter_type;
      RelativeLayout rlFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterType == null) {
        break missingId;
      }

      id = R.id.rl_filter_warehouse;
      RelativeLayout rlFilterWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterWarehouse == null) {
        break missingId;
      }

      id = R.id.rv_stock_flow;
      RecyclerView rvStockFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvStockFlow == null) {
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

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast assumes the layout's outer
      // element is a LinearLayout.
      return new ActivityCombineStockFlowBinding((LinearLayout) rootView, llFilter, refreshLayout,
          rlDate, rlFilterDate, rlFilterType, rlFilterWarehouse, rvStockFlow, tvDate1, tvDate2,
          tvSingle, tvSummary, tvType, tvWarehouse);
    }
    // Converts the id into its package-qualified resource name for the message; a root whose
    // children are all missing reports ll_filter, the first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
