/*
 * Gives typed access to the seventeen views of the activity_supplier_balance_flow layout. These
 * include containers, a SmartRefreshLayout, a RecyclerView, a SimpleActionBar, plain text views
 * and two NumberTextView fields. inflate inflates the layout and passes the root to bind. bind
 * looks each id up in a fixed order and either builds the binding with all seventeen views, or
 * throws a NullPointerException naming the first absent one. The root has to be a LinearLayout,
 * and getRoot returns it.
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

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySupplierBalanceFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RecyclerView rvBalanceFlow;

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

  /**
   * Typed as NumberTextView rather than TextView, so the view under tv_total_expense must be that
   * class or a subclass. findChildViewById casts to the declared type, and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final NumberTextView tvTotalExpense;

  @NonNull
  public final TextView tvTotalFlow;

  /**
   * Same typing rule as tvTotalExpense: the view with id tv_total_income must be a NumberTextView.
   */
  @NonNull
  public final NumberTextView tvTotalIncome;

  @NonNull
  public final TextView tvType;

  private ActivitySupplierBalanceFlowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivType, @NonNull LinearLayout llData, @NonNull LinearLayout llSummary,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCalendar,
      @NonNull RecyclerView rvBalanceFlow, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvNoData,
      @NonNull TextView tvSingle, @NonNull NumberTextView tvTotalExpense,
      @NonNull TextView tvTotalFlow, @NonNull NumberTextView tvTotalIncome,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llData = llData;
    this.llSummary = llSummary;
    this.llTop = llTop;
    this.llType = llType;
    this.refreshLayout = refreshLayout;
    this.rlCalendar = rlCalendar;
    this.rvBalanceFlow = rvBalanceFlow;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvNoData = tvNoData;
    this.tvSingle = tvSingle;
    this.tvTotalExpense = tvTotalExpense;
    this.tvTotalFlow = tvTotalFlow;
    this.tvTotalIncome = tvTotalIncome;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplierBalanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is responsible for placing
    // getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierBalanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; with true it
    // would return the parent. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_supplier_balance_flow, parent, false);
    // Needs a non-null parent when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierBalanceFlowBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still set, skipping the remaining lookups and the
    // return.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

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

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // The same id name appears in other layouts, but lookups stay under this rootView, so only
      // this layout's view is found.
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

      id = R.id.rv_balance_flow;
      RecyclerView rvBalanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceFlow == null) {
        break missingId;
      }

      // The field name follows this id as it stands, and the view must be a SimpleActionBar for
      // the typed lookup to succeed.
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

      // If every view before this one exists but tv_total_expense does not, the break leaves id as
      // R.id.tv_total_expense, and the exception names that entry.
      id = R.id.tv_total_expense;
      NumberTextView tvTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      id = R.id.tv_total_flow;
      TextView tvTotalFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFlow == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      NumberTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The final step casts rootView, so a root other than a LinearLayout fails here even after
      // all seventeen children were found.
      return new ActivitySupplierBalanceFlowBinding((LinearLayout) rootView, ivType, llData,
          llSummary, llTop, llType, refreshLayout, rlCalendar, rvBalanceFlow, simpleTextActionBar,
          tvDate1, tvDate2, tvNoData, tvSingle, tvTotalExpense, tvTotalFlow, tvTotalIncome,
          tvType);
    }
    // Resolves the failed id to its package:type/entry name so the exception text says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
