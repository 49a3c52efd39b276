/*
 * Holds typed references to the views of the fragment_finance_flow layout, so callers can reach
 * them without looking each one up. Both inflate methods inflate the layout and end in bind; bind
 * can also be called on an existing view tree. bind looks up all thirty-one child views by id in a
 * fixed order, stops at the first one that is absent, and only then builds the instance through
 * the private constructor. Every field is final and set once, so a binding reflects the tree it
 * was built from and must be rebuilt if that tree is replaced.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFinanceFlowBinding implements ViewBinding {
  /**
   * The layout root, kept private and handed out only through getRoot; bind casts the view it
   * receives to RelativeLayout, so a root of any other type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCorpLogo;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final LinearLayout lyFilterWrap;

  @NonNull
  public final ConstraintLayout lyTopWrap;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollRecyclerView rvReconciliation;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text4;

  /**
   * For each NumberTextView field, bind assigns the lookup result to that type, so the view under
   * the matching id must be a NumberTextView or the assignment fails with a ClassCastException.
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

  @NonNull
  public final NumberTextView tvGuide;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final NumberTextView tvReceivable;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View vPlaceholder;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor stores them without further checks.
   */
  private FragmentFinanceFlowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCorpLogo,
      @NonNull ImageView ivDate, @NonNull LinearLayout llBottom, @NonNull LinearLayout llData,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llFilter, @NonNull LinearLayout llGuide,
      @NonNull LinearLayout llSort, @NonNull LinearLayout llTwoDate,
      @NonNull LinearLayout lyFilterWrap, @NonNull ConstraintLayout lyTopWrap,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollRecyclerView rvReconciliation,
      @NonNull TextView text2, @NonNull TextView text4, @NonNull NumberTextView tvCurrentPeriodDebt,
      @NonNull TextView tvCurrentPeriodDebtText, @NonNull TextView tvDate,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull NumberTextView tvDateEndDebt, @NonNull TextView tvDateEndDebtText,
      @NonNull NumberTextView tvDateStartDebt, @NonNull TextView tvDateStartDebtText,
      @NonNull NumberTextView tvDebt, @NonNull TextView tvFilter, @NonNull NumberTextView tvGuide,
      @NonNull TextView tvNoData, @NonNull NumberTextView tvReceivable, @NonNull TextView tvSort,
      @NonNull View vPlaceholder) {
    this.rootView = rootView;
    this.ivCorpLogo = ivCorpLogo;
    this.ivDate = ivDate;
    this.llBottom = llBottom;
    this.llData = llData;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llGuide = llGuide;
    this.llSort = llSort;
    this.llTwoDate = llTwoDate;
    this.lyFilterWrap = lyFilterWrap;
    this.lyTopWrap = lyTopWrap;
    this.refreshLayout = refreshLayout;
    this.rvReconciliation = rvReconciliation;
    this.text2 = text2;
    this.text4 = text4;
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
    this.tvGuide = tvGuide;
    this.tvNoData = tvNoData;
    this.tvReceivable = tvReceivable;
    this.tvSort = tvSort;
    this.vPlaceholder = vPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentFinanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied and
    // nothing is attached; the caller must add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params; the root is then attached by hand if
    // requested.
    View root = inflater.inflate(R.layout.fragment_finance_flow, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflation and direct binding share one set of checks.
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceFlowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found; for example, if ll_bottom is absent, the two ImageViews are found, id
    // equals R.id.ll_bottom at the break, and the later lookups never run.
    missingId: {
      id = R.id.iv_corp_logo;
      // findChildViewById searches the descendants of rootView, so each view may sit at any depth
      // below the root.
      ImageView ivCorpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpLogo == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.ly_filter_wrap;
      LinearLayout lyFilterWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyFilterWrap == null) {
        break missingId;
      }

      id = R.id.ly_top_wrap;
      ConstraintLayout lyTopWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyTopWrap == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_reconciliation;
      ScrollRecyclerView rvReconciliation = ViewBindings.findChildViewById(rootView, id);
      if (rvReconciliation == null) {
        break missingId;
      }

      // Unlike the other ids, this one is taken from the androidx.media R class rather than the
      // app's own R; the lookup and null check work the same way.
      id = androidx.media.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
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

      id = R.id.tv_guide;
      NumberTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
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

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.v_placeholder;
      View vPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed; the root cast comes last, so a root
      // that is not a RelativeLayout fails with a ClassCastException only when every child was
      // present.
      return new FragmentFinanceFlowBinding((RelativeLayout) rootView, ivCorpLogo, ivDate, llBottom,
          llData, llDate, llFilter, llGuide, llSort, llTwoDate, lyFilterWrap, lyTopWrap,
          refreshLayout, rvReconciliation, text2, text4, tvCurrentPeriodDebt,
          tvCurrentPeriodDebtText, tvDate, tvDate1, tvDate2, tvDateEndDebt, tvDateEndDebtText,
          tvDateStartDebt, tvDateStartDebtText, tvDebt, tvFilter, tvGuide, tvNoData, tvReceivable,
          tvSort, vPlaceholder);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message shows which layout id was missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so a layout that
    // lacks any one of the expected ids yields no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
