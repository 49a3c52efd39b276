/*
 * Holds direct references to the views of the fragment_transaction_flow layout, so callers don't
 * repeat id lookups. Both inflate overloads end in bind, and a caller with an already inflated
 * root can call bind directly. bind looks up thirty-two child views by id in a fixed order. If one
 * is missing, it throws a NullPointerException naming the first absent id. Otherwise it builds an
 * instance through the private constructor. The field references are final, so they stay the same
 * for as long as the binding is kept alongside the view hierarchy it was made from.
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
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTransactionFlowBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns it, and this is the view a
   * caller adds to its own container when it did not ask inflate to attach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCorpLogo;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivMoreType;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final ConstraintLayout lyTopWrap;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvReconciliation;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text4;

  /**
   * Six fields, including this one, are typed NumberTextView rather than TextView. The local
   * variable in bind has that type, so the assignment there casts the found view. If the layout
   * declares such an id with a different class, bind throws ClassCastException instead of
   * returning.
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
  public final NumberTextView tvGuide;

  @NonNull
  public final TextView tvMoreType;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final NumberTextView tvReceivable;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so only bind creates instances, and it passes a view only after that view's lookup
   * succeeded. Every field is therefore non-null from construction onward.
   */
  private FragmentTransactionFlowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCorpLogo,
      @NonNull ImageView ivDate, @NonNull ImageView ivMoreType, @NonNull LinearLayout llData,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llGuide, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llSort, @NonNull LinearLayout llTwoDate,
      @NonNull ConstraintLayout lyTopWrap, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvReconciliation, @NonNull TextView text2, @NonNull TextView text4,
      @NonNull NumberTextView tvCurrentPeriodDebt, @NonNull TextView tvCurrentPeriodDebtText,
      @NonNull TextView tvDate, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull NumberTextView tvDateEndDebt, @NonNull TextView tvDateEndDebtText,
      @NonNull NumberTextView tvDateStartDebt, @NonNull TextView tvDateStartDebtText,
      @NonNull NumberTextView tvDebt, @NonNull NumberTextView tvGuide,
      @NonNull TextView tvMoreType, @NonNull TextView tvNoData, @NonNull NumberTextView tvReceivable,
      @NonNull TextView tvSort, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.ivCorpLogo = ivCorpLogo;
    this.ivDate = ivDate;
    this.ivMoreType = ivMoreType;
    this.llData = llData;
    this.llDate = llDate;
    this.llGuide = llGuide;
    this.llMore = llMore;
    this.llSort = llSort;
    this.llTwoDate = llTwoDate;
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
    this.tvGuide = tvGuide;
    this.tvMoreType = tvMoreType;
    this.tvNoData = tvNoData;
    this.tvReceivable = tvReceivable;
    this.tvSort = tvSort;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a container, the inflater has nothing to
   * build the root's layout parameters from, so the container the caller later adds the root to
   * decides them.
   */
  @NonNull
  public static FragmentTransactionFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout attributes become proper layout
   * parameters. The inflater is always told not to attach, because with attachment it would return
   * the parent instead of the layout root, and bind needs the root. Attaching is done separately
   * with addView.
   */
  @NonNull
  public static FragmentTransactionFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_flow, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in the order written and stops at the first absent one; the views
   * after it are never looked up. rootView must itself be a LinearLayout, because the constructor
   * call casts it.
   */
  @NonNull
  public static FragmentTransactionFlowBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. When a check breaks out of the block, the
    // error path below can still tell which view was missing.
    int id;
    // Each failed lookup breaks out of this labelled block instead of throwing where it is, so all
    // thirty-two checks share one error path. Reaching the end of the block means every view was
    // found, and the method returns from inside it.
    missingId: {
      id = R.id.iv_corp_logo;
      ImageView ivCorpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpLogo == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_more_type;
      ImageView ivMoreType = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreType == null) {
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

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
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
      RecyclerView rvReconciliation = ViewBindings.findChildViewById(rootView, id);
      if (rvReconciliation == null) {
        break missingId;
      }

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

      id = R.id.tv_guide;
      NumberTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_more_type;
      TextView tvMoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreType == null) {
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

      // The root is cast only at this point. A root of another type throws ClassCastException
      // here, even after all thirty-two children were found.
      return new FragmentTransactionFlowBinding((LinearLayout) rootView, ivCorpLogo, ivDate,
          ivMoreType, llData, llDate, llGuide, llMore, llSort, llTwoDate, lyTopWrap, refreshLayout,
          rvReconciliation, text2, text4, tvCurrentPeriodDebt, tvCurrentPeriodDebtText, tvDate,
          tvDate1, tvDate2, tvDateEndDebt, tvDateEndDebtText, tvDateStartDebt,
          tvDateStartDebtText, tvDebt, tvGuide, tvMoreType, tvNoData, tvReceivable, tvSort,
          tvTitle1, tvTitle2, tvTitle3);
    }
    // Worked case: iv_corp_logo is found but iv_date is not. The second check breaks out with id
    // still equal to R.id.iv_date. getResourceName turns it into the full name in
    // package:type/entry form, ending in id/iv_date, and that text is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null result, so no caller ever receives a partly bound
    // object. Both inflate overloads let the same exception pass through to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
