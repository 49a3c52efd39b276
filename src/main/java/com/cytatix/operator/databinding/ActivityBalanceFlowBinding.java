/*
 * Binds the activity_balance_flow layout, a LinearLayout root, to nine typed child views. These
 * are two LinearLayouts, a SmartRefreshLayout, a RelativeLayout filter area, a RecyclerView, a
 * SimpleActionBar, a no-data TextView and two NumberTextView totals for expense and income. Only
 * references are held; data loading, refresh handling and list adapters are attached by callers.
 * inflate inflates the layout and passes its root to bind, which resolves all nine ids before
 * constructing, so every field of an instance is set.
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

public final class ActivityBalanceFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llSummary;

  /**
   * Comes from the scwang smartrefresh library; this binding only holds the reference and
   * registers nothing on it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvBalanceFlow;

  /**
   * Named after its camelCase id simpleTextActionBar, but typed SimpleActionBar like the action
   * bars in the other bindings.
   */
  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvNoData;

  /**
   * Expense and income totals both use NumberTextView. A view of another type at either id would
   * fail its typed assignment in bind.
   */
  @NonNull
  public final NumberTextView tvTotalExpense;

  @NonNull
  public final NumberTextView tvTotalIncome;

  private ActivityBalanceFlowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData,
      @NonNull LinearLayout llSummary, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlFilter, @NonNull RecyclerView rvBalanceFlow,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvNoData,
      @NonNull NumberTextView tvTotalExpense, @NonNull NumberTextView tvTotalIncome) {
    this.rootView = rootView;
    this.llData = llData;
    this.llSummary = llSummary;
    this.refreshLayout = refreshLayout;
    this.rlFilter = rlFilter;
    this.rvBalanceFlow = rvBalanceFlow;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvNoData = tvNoData;
    this.tvTotalExpense = tvTotalExpense;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so bind receives the layout root instead of the parent that
    // LayoutInflater returns on attach. Attaching is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_balance_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The nine lookups stop at the first miss. If ll_summary and tv_no_data are both absent, the
      // exception names ll_summary only.
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      // This id and simpleTextActionBar are camelCase in the layout, unlike the snake_case ids
      // around them, so their R.id names keep that form.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rv_balance_flow;
      RecyclerView rvBalanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceFlow == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_total_expense;
      NumberTextView tvTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      NumberTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // Reached only after all nine children are found; the root must be a LinearLayout for this
      // cast to succeed.
      return new ActivityBalanceFlowBinding((LinearLayout) rootView, llData, llSummary,
          refreshLayout, rlFilter, rvBalanceFlow, simpleTextActionBar, tvNoData, tvTotalExpense,
          tvTotalIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
