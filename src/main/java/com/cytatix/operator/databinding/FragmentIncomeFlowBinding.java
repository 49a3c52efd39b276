/*
 * Binds the fragment_income_flow layout, whose root is a LinearLayout, to 19 typed fields covering
 * its app bar, filter rows, refresh container, list, summary and date labels. Creating the binding
 * follows the same path as the other bindings here: inflate builds the tree and calls bind, and
 * bind resolves each id in turn. bind returns a fully populated instance or throws, naming the
 * first id it could not find.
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

public final class FragmentIncomeFlowBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIncomeFlow;

  @NonNull
  public final SummaryView summaryView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvStore;

  /**
   * Typed as a plain View, so the view_line2 lookup accepts any view class carrying that id.
   */
  @NonNull
  public final View viewLine2;

  /**
   * Only bind reaches this constructor, and only after each of the 19 lookups has produced a
   * non-null view.
   */
  private FragmentIncomeFlowBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivDate, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivPayType, @NonNull ImageView ivStore, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llPayType,
      @NonNull LinearLayout llStore, @NonNull LinearLayout llTwoDate,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvIncomeFlow,
      @NonNull SummaryView summaryView, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvPayType, @NonNull TextView tvStore,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivDate = ivDate;
    this.ivEmpty = ivEmpty;
    this.ivPayType = ivPayType;
    this.ivStore = ivStore;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llPayType = llPayType;
    this.llStore = llStore;
    this.llTwoDate = llTwoDate;
    this.refreshLayout = refreshLayout;
    this.rvIncomeFlow = rvIncomeFlow;
    this.summaryView = summaryView;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvPayType = tvPayType;
    this.tvStore = tvStore;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The result is unattached, and its root layout
   * params are not resolved against a container.
   */
  @NonNull
  public static FragmentIncomeFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the parent
    // type while still returning the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_income_flow, parent, false);
    // Attachment is done here instead of by the inflater. A null parent with attachToParent true
    // fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeFlowBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the code after the labelled block can name the view
    // that was not found.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when more than one is missing. Here
      // app_bar_layout is checked first.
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

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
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

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its neighbours, and the lookup uses it exactly as
      // it is spelled in R.id.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_income_flow;
      RecyclerView rvIncomeFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvIncomeFlow == null) {
        break missingId;
      }

      id = R.id.summary_view;
      // SummaryView and the other custom types are checked only by the assignment's implied cast.
      // A view of another class under this id throws ClassCastException.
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

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all 19 views were found. The cast to LinearLayout fails if the given
      // root is of another type.
      return new FragmentIncomeFlowBinding((LinearLayout) rootView, appBarLayout, ivDate, ivEmpty,
          ivPayType, ivStore, llDate, llFilter, llPayType, llStore, llTwoDate, refreshLayout,
          rvIncomeFlow, summaryView, tvDate, tvDate1, tvDate2, tvPayType, tvStore, viewLine2);
    }
    // Resolves the remembered id to its full resource name so the exception message identifies the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
