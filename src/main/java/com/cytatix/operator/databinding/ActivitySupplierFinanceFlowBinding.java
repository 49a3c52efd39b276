/*
 * Binds the views of the activity_supplier_finance_flow layout to typed final fields, so callers
 * skip repeated view lookups. Control runs from inflate into bind: inflate builds the view tree
 * and can attach it to a parent, then bind looks up forty child views by resource id in a fixed
 * order and hands them to the private constructor. The first id that cannot be found stops the
 * lookup and is reported by name in a NullPointerException. A binding therefore either has every
 * field set or is never created. The layout's root must be a LinearLayout, and getRoot returns it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, through inflate or directly, because the constructor is private;
 * the public fields are final and never reassigned, so views looked up once stay bound for the
 * life of the object.
 */
public final class ActivitySupplierFinanceFlowBinding implements ViewBinding {
  /**
   * The inflated root itself, not found by id like the other fields; it is the exact view passed
   * to bind, cast to LinearLayout, and getRoot exposes it as the view to set as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final LinearLayout lyBottomSum;

  @NonNull
  public final LinearLayout lyFlowBottomSum;

  /**
   * The only ConstraintLayout among the containers; bind assigns the generic result of
   * findChildViewById to this type, so if the layout declared another view class under this id the
   * assignment would throw ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final ConstraintLayout lyFlowSummary;

  @NonNull
  public final LinearLayout lyRowTitleWrap;

  @NonNull
  public final LinearLayout lyStartDebt;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CommonTabActionBar topBar;

  /**
   * The NumberTextView fields are found exactly like the plain TextView ones; the declared type
   * only sets the cast applied when bind assigns the lookup result.
   */
  @NonNull
  public final NumberTextView tvCurrentPeriodDebt;

  @NonNull
  public final TextView tvCurrentPeriodDebtText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final NumberTextView tvDateEndDebt;

  @NonNull
  public final TextView tvDateEndDebtText;

  @NonNull
  public final NumberTextView tvDateStartDebt;

  @NonNull
  public final TextView tvDateStartDebtText;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvFilter;

  /**
   * The tvFlow fields form a second group parallel to tvCurrentPeriodDebt, tvDateEndDebt,
   * tvDateStartDebt, tvDebt and tvReceivable, each with its own id; bind treats both groups
   * identically and requires every one of them.
   */
  @NonNull
  public final NumberTextView tvFlowCurrentPeriodDebt;

  @NonNull
  public final TextView tvFlowCurrentPeriodDebtText;

  @NonNull
  public final NumberTextView tvFlowDateEndDebt;

  @NonNull
  public final TextView tvFlowDateEndDebtText;

  @NonNull
  public final NumberTextView tvFlowDateStartDebt;

  @NonNull
  public final TextView tvFlowDateStartDebtText;

  @NonNull
  public final NumberTextView tvFlowDebt;

  @NonNull
  public final NumberTextView tvFlowReceivable;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final NumberTextView tvReceivable;

  @NonNull
  public final NumberTextView tvReceived;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Takes views that bind has already checked as non-null, in the same order bind passes them;
   * adding a view means changing the field list, this parameter list, the assignments and the call
   * in bind together.
   */
  private ActivitySupplierFinanceFlowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDate, @NonNull LinearLayout llData, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llSort,
      @NonNull LinearLayout llSummary, @NonNull LinearLayout lyBottomSum,
      @NonNull LinearLayout lyFlowBottomSum, @NonNull ConstraintLayout lyFlowSummary,
      @NonNull LinearLayout lyRowTitleWrap, @NonNull LinearLayout lyStartDebt,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull CommonTabActionBar topBar, @NonNull NumberTextView tvCurrentPeriodDebt,
      @NonNull TextView tvCurrentPeriodDebtText, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull NumberTextView tvDateEndDebt,
      @NonNull TextView tvDateEndDebtText, @NonNull NumberTextView tvDateStartDebt,
      @NonNull TextView tvDateStartDebtText, @NonNull NumberTextView tvDebt,
      @NonNull TextView tvFilter, @NonNull NumberTextView tvFlowCurrentPeriodDebt,
      @NonNull TextView tvFlowCurrentPeriodDebtText, @NonNull NumberTextView tvFlowDateEndDebt,
      @NonNull TextView tvFlowDateEndDebtText, @NonNull NumberTextView tvFlowDateStartDebt,
      @NonNull TextView tvFlowDateStartDebtText, @NonNull NumberTextView tvFlowDebt,
      @NonNull NumberTextView tvFlowReceivable, @NonNull TextView tvNoData,
      @NonNull NumberTextView tvReceivable, @NonNull NumberTextView tvReceived,
      @NonNull TextView tvSort, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on bind
    // having broken out before reaching the constructor when any lookup failed.
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.llData = llData;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llSort = llSort;
    this.llSummary = llSummary;
    this.lyBottomSum = lyBottomSum;
    this.lyFlowBottomSum = lyFlowBottomSum;
    this.lyFlowSummary = lyFlowSummary;
    this.lyRowTitleWrap = lyRowTitleWrap;
    this.lyStartDebt = lyStartDebt;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvCurrentPeriodDebt = tvCurrentPeriodDebt;
    this.tvCurrentPeriodDebtText = tvCurrentPeriodDebtText;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDateEndDebt = tvDateEndDebt;
    this.tvDateEndDebtText = tvDateEndDebtText;
    this.tvDateStartDebt = tvDateStartDebt;
    this.tvDateStartDebtText = tvDateStartDebtText;
    this.tvDebt = tvDebt;
    this.tvFilter = tvFilter;
    this.tvFlowCurrentPeriodDebt = tvFlowCurrentPeriodDebt;
    this.tvFlowCurrentPeriodDebtText = tvFlowCurrentPeriodDebtText;
    this.tvFlowDateEndDebt = tvFlowDateEndDebt;
    this.tvFlowDateEndDebtText = tvFlowDateEndDebtText;
    this.tvFlowDateStartDebt = tvFlowDateStartDebt;
    this.tvFlowDateStartDebtText = tvFlowDateStartDebtText;
    this.tvFlowDebt = tvFlowDebt;
    this.tvFlowReceivable = tvFlowReceivable;
    this.tvNoData = tvNoData;
    this.tvReceivable = tvReceivable;
    this.tvReceived = tvReceived;
    this.tvSort = tvSort;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  /**
   * Returns the stored root, the same object given to bind, so callers can pass it to
   * setContentView or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a binding with no parent: no parent layout parameters are applied and the
   * view is left unattached, which suits an activity that sets the root as its content.
   */
  @NonNull
  public static ActivitySupplierFinanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierFinanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent serves only to build layout
    // parameters; when asked, attaching is done by hand on the next line, and the result is always
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_supplier_finance_flow, parent, false);
    // Calling with attachToParent true and a null parent reaches parent.addView on a null
    // reference and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a layout missing any required id fails here at inflation time and not
    // later on first use of a field.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing all forty ids, for example one
   * inflated elsewhere; the lookups run in the listed order and the first missing one ends the
   * search.
   */
  @NonNull
  public static ActivitySupplierFinanceFlowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found and the error path can report that one.
    int id;
    // Labeled block used as a single exit for failure: each null check breaks out of it, skipping
    // the constructor call and falling through to the exception at the end.
    missingId: {
      id = R.id.iv_date;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; the returned type is whatever the local variable declares.
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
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

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.ly_bottom_sum;
      LinearLayout lyBottomSum = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomSum == null) {
        break missingId;
      }

      id = R.id.ly_flow_bottom_sum;
      LinearLayout lyFlowBottomSum = ViewBindings.findChildViewById(rootView, id);
      if (lyFlowBottomSum == null) {
        break missingId;
      }

      id = R.id.ly_flow_summary;
      ConstraintLayout lyFlowSummary = ViewBindings.findChildViewById(rootView, id);
      if (lyFlowSummary == null) {
        break missingId;
      }

      id = R.id.ly_row_title_wrap;
      LinearLayout lyRowTitleWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyRowTitleWrap == null) {
        break missingId;
      }

      id = R.id.ly_start_debt;
      LinearLayout lyStartDebt = ViewBindings.findChildViewById(rootView, id);
      if (lyStartDebt == null) {
        break missingId;
      }

      // This id is written in camel case unlike the snake_case ids around it; the lookup itself
      // works the same way.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTabActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_current_period_debt;
      NumberTextView tvCurrentPeriodDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPeriodDebt == null) {
        break missingId;
      }

      id = R.id.tv_current_period_debt_text;
      TextView tvCurrentPeriodDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPeriodDebtText == null) {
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

      id = R.id.tv_date_end_debt;
      NumberTextView tvDateEndDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEndDebt == null) {
        break missingId;
      }

      id = R.id.tv_date_end_debt_text;
      TextView tvDateEndDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEndDebtText == null) {
        break missingId;
      }

      id = R.id.tv_date_start_debt;
      NumberTextView tvDateStartDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStartDebt == null) {
        break missingId;
      }

      id = R.id.tv_date_start_debt_text;
      TextView tvDateStartDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStartDebtText == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_flow_current_period_debt;
      NumberTextView tvFlowCurrentPeriodDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowCurrentPeriodDebt == null) {
        break missingId;
      }

      id = R.id.tv_flow_current_period_debt_text;
      TextView tvFlowCurrentPeriodDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowCurrentPeriodDebtText == null) {
        break missingId;
      }

      id = R.id.tv_flow_date_end_debt;
      NumberTextView tvFlowDateEndDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDateEndDebt == null) {
        break missingId;
      }

      id = R.id.tv_flow_date_end_debt_text;
      TextView tvFlowDateEndDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDateEndDebtText == null) {
        break missingId;
      }

      id = R.id.tv_flow_date_start_debt;
      NumberTextView tvFlowDateStartDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDateStartDebt == null) {
        break missingId;
      }

      id = R.id.tv_flow_date_start_debt_text;
      TextView tvFlowDateStartDebtText = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDateStartDebtText == null) {
        break missingId;
      }

      id = R.id.tv_flow_debt;
      NumberTextView tvFlowDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDebt == null) {
        break missingId;
      }

      id = R.id.tv_flow_receivable;
      NumberTextView tvFlowReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowReceivable == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_receivable;
      NumberTextView tvReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivable == null) {
        break missingId;
      }

      id = R.id.tv_received;
      NumberTextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned non-null; the cast throws ClassCastException
      // if the root passed in is not a LinearLayout, even though every child was found.
      return new ActivitySupplierFinanceFlowBinding((LinearLayout) rootView, ivDate, llData, llDate,
          llFilter, llSort, llSummary, lyBottomSum, lyFlowBottomSum, lyFlowSummary, lyRowTitleWrap,
          lyStartDebt, refreshLayout, rvList, topBar, tvCurrentPeriodDebt, tvCurrentPeriodDebtText,
          tvDate, tvDate1, tvDate2, tvDateEndDebt, tvDateEndDebtText, tvDateStartDebt,
          tvDateStartDebtText, tvDebt, tvFilter, tvFlowCurrentPeriodDebt,
          tvFlowCurrentPeriodDebtText, tvFlowDateEndDebt, tvFlowDateEndDebtText, tvFlowDateStartDebt,
          tvFlowDateStartDebtText, tvFlowDebt, tvFlowReceivable, tvNoData, tvReceivable, tvReceived,
          tvSort, tvTitle1, tvTitle2, tvTitle3);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name of the
    // form package:id/entry, so the message names the view, for example ending in id/tv_no_data if
    // that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names the first missing view; later ids are
    // never checked, so fixing one missing view can expose the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
