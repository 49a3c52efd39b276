/*
 * Holds typed references to the views of the sale flow layout: a LinearLayout root with back, date
 * and search image views, a search EditText, a SmartRefreshLayout, a RecyclerView, and TextViews
 * for title, date, order count, quantity, profit and receivable. Both inflate methods inflate the
 * same layout and hand its root to bind. bind finds all eighteen children by id in a fixed order
 * and builds the instance only if none is missing. Every public field is final and non-null after
 * construction, and the root is kept privately and exposed through getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySaleFlowBinding implements ViewBinding {
  /**
   * Root given to bind and cast to LinearLayout; unlike the other fields it is not looked up by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llProfitAndReceivable;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Declared as SmartRefreshLayout, so the view with id refreshLayout must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvIncomeFlow;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReceivable;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing views in the same order as the fields are declared.
   */
  private ActivitySaleFlowBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView ivBack, @NonNull ImageView ivDate,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivSearch, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llProfitAndReceivable, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvIncomeFlow, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvDate, @NonNull TextView tvOrderCount, @NonNull TextView tvProfit,
      @NonNull TextView tvQuantity, @NonNull TextView tvReceivable, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivBack = ivBack;
    this.ivDate = ivDate;
    this.ivEmpty = ivEmpty;
    this.ivSearch = ivSearch;
    this.llDate = llDate;
    this.llProfitAndReceivable = llProfitAndReceivable;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.rvIncomeFlow = rvIncomeFlow;
    this.tvCancelSearch = tvCancelSearch;
    this.tvDate = tvDate;
    this.tvOrderCount = tvOrderCount;
    this.tvProfit = tvProfit;
    this.tvQuantity = tvQuantity;
    this.tvReceivable = tvReceivable;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from parent without
    // adding the view; the explicit addView below does the attaching, so the view is added only
    // once.
    View root = inflater.inflate(R.layout.activity_sale_flow, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // On success, the binding's getRoot returns the same view that was just added to parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, as the final cast requires; that cast runs only after all
   * eighteen lookups succeed.
   */
  @NonNull
  public static ActivitySaleFlowBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    // Lookups run from et_search_content to tv_title; if, say, iv_date and tv_profit are both
    // missing, the break at iv_date fires first and only iv_date is reported.
    missingId: {
      // Each lookup is typed by the local it is assigned to, so a view found under the right id
      // but of an incompatible type throws ClassCastException instead of reaching the missing-view
      // report.
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_profit_and_receivable;
      LinearLayout llProfitAndReceivable = ViewBindings.findChildViewById(rootView, id);
      if (llProfitAndReceivable == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_income_flow;
      RecyclerView rvIncomeFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvIncomeFlow == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_receivable;
      TextView tvReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivable == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups returned views; the LinearLayout cast here throws
      // ClassCastException for any other root type.
      return new ActivitySaleFlowBinding((LinearLayout) rootView, etSearchContent, ivBack, ivDate,
          ivEmpty, ivSearch, llDate, llProfitAndReceivable, llSearch, refreshLayout, rlTop,
          rvIncomeFlow, tvCancelSearch, tvDate, tvOrderCount, tvProfit, tvQuantity, tvReceivable,
          tvTitle);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing tv_title yields a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved name, which identifies the required view that was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
