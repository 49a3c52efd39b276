/*
 * Holds typed references to the views of the activity_debt_flow layout so callers avoid repeated
 * id lookups. Callers get an instance from inflate, which builds the view tree and passes it to
 * bind, or they call bind directly on a tree they already have. bind resolves each of twelve child
 * views by id and fails fast if any is absent. After construction the references never change, and
 * getRoot hands back the top LinearLayout to whoever displays it.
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

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDebtFlowBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the view it receives, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null, because bind only reaches the constructor after
   * each lookup has succeeded.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RecyclerView rvDebtFlow;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final NumberTextView tvTotalDebt;

  @NonNull
  public final NumberTextView tvTotalReceivable;

  /**
   * Private, so instances come only from bind, which supplies views it has already checked.
   */
  private ActivityDebtFlowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCalendar,
      @NonNull RecyclerView rvDebtFlow, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvNoData,
      @NonNull TextView tvSingle, @NonNull TextView tvTitle1, @NonNull NumberTextView tvTotalDebt,
      @NonNull NumberTextView tvTotalReceivable) {
    this.rootView = rootView;
    this.llData = llData;
    this.refreshLayout = refreshLayout;
    this.rlCalendar = rlCalendar;
    this.rvDebtFlow = rvDebtFlow;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvNoData = tvNoData;
    this.tvSingle = tvSingle;
    this.tvTitle1 = tvTitle1;
    this.tvTotalDebt = tvTotalDebt;
    this.tvTotalReceivable = tvTotalReceivable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the root's layout attributes get no container to
   * produce params for, and the caller places it later.
   */
  @NonNull
  public static ActivityDebtFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebtFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that match
    // that parent without adding the view. Adding happens next, only when requested, so both paths
    // end in the same bind call.
    View root = inflater.inflate(R.layout.activity_debt_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebtFlowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, id names the view that failed.
      // Because the lookups run in this order, when several views are missing only the first one
      // checked is reported.
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_calendar;
      RelativeLayout rlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendar == null) {
        break missingId;
      }

      id = R.id.rv_debt_flow;
      RecyclerView rvDebtFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvDebtFlow == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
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

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      NumberTextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_total_receivable;
      NumberTextView tvTotalReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReceivable == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's top LinearLayout; any other view type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityDebtFlowBinding((LinearLayout) rootView, llData, refreshLayout,
          rlCalendar, rvDebtFlow, simpleTextActionBar, tvDate1, tvDate2, tvNoData, tvSingle,
          tvTitle1, tvTotalDebt, tvTotalReceivable);
    }
    // Reached only by a break. getResourceName turns the int id into its readable
    // package:type/entry form, so the message names the absent view, for example the refreshLayout
    // id if that view was removed from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
