/*
 * Gives typed, final references to the nineteen child views of one layout, plus its LinearLayout
 * root, so calling code can use them without repeated id lookups. Both inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind finds each required child by id
 * in a fixed order and hands them all to the private constructor. If any child is absent, bind
 * throws a NullPointerException naming the first id not found, so an instance only exists when
 * every field refers to a real view. Nothing in an instance changes after construction.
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
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPayFlowBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is kept private and exposed only through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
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
  public final ImageView ivMoneyType;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llMoneyType;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIncomeFlow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvMoneyType;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself only stores the references and does no checks.
   */
  private FragmentPayFlowBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivDate, @NonNull ImageView ivEmpty, @NonNull ImageView ivMoneyType,
      @NonNull ImageView ivPayType, @NonNull LinearLayout llDate, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llMoneyType, @NonNull LinearLayout llPayType,
      @NonNull LinearLayout llTwoDate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvIncomeFlow, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvMoneyType, @NonNull TextView tvPayType,
      @NonNull TextView tvTotal, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivDate = ivDate;
    this.ivEmpty = ivEmpty;
    this.ivMoneyType = ivMoneyType;
    this.ivPayType = ivPayType;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llMoneyType = llMoneyType;
    this.llPayType = llPayType;
    this.llTwoDate = llTwoDate;
    this.refreshLayout = refreshLayout;
    this.rvIncomeFlow = rvIncomeFlow;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvMoneyType = tvMoneyType;
    this.tvPayType = tvPayType;
    this.tvTotal = tvTotal;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes that depend on a container are not
   * turned into layout parameters. The view is left unattached, and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentPayFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it. Attaching
    // is always deferred to the next step, so inflation itself never adds the view.
    View root = inflater.inflate(R.layout.fragment_pay_flow, parent, false);
    // When attachToParent is true, the parent must be non-null because addView is called on it
    // directly. The root is added before bind runs, so a bind failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child through ViewBindings.findChildViewById, which yields null when no
   * descendant has the id. The order of lookups decides which id the error names. For example, if
   * both iv_date and tv_total are absent, the exception names iv_date, because it is checked
   * second, right after app_bar_layout.
   */
  @NonNull
  public static FragmentPayFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. The code after the block relies on this.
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

      id = R.id.iv_money_type;
      ImageView ivMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyType == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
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

      id = R.id.ll_money_type;
      LinearLayout llMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyType == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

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

      id = R.id.tv_money_type;
      TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded. The cast assumes the layout's root
      // is a LinearLayout and throws ClassCastException otherwise.
      return new FragmentPayFlowBinding((LinearLayout) rootView, appBarLayout, ivDate, ivEmpty,
          ivMoneyType, ivPayType, llDate, llFilter, llMoneyType, llPayType, llTwoDate, refreshLayout,
          rvIncomeFlow, tvDate, tvDate1, tvDate2, tvMoneyType, tvPayType, tvTotal, viewLine2);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so only the first failing id
    // is reported even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
