/*
 * Binds the activity_choose_customer_debt layout to typed fields, one of which is a nested binding
 * for its bottom section. inflate builds the layout and hands its root to bind. bind resolves
 * eleven views by id in order, and the bottom view is wrapped by
 * ChooseCustomerDebtBottomBinding.bind before the other lookups run. Only when every lookup
 * succeeds does bind call the private constructor; a missing id instead ends the method with a
 * NullPointerException that names that resource. getRoot returns the root bind was given, which
 * must be a LinearLayout.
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
import com.paifa.operator.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityChooseCustomerDebtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object for the bottom subtree rather than a raw View, so the widgets inside it
   * are reached through this field's own members.
   */
  @NonNull
  public final ChooseCustomerDebtBottomBinding bottom;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RecyclerView rvDebtOrder;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSingle;

  private ActivityChooseCustomerDebtBinding(@NonNull LinearLayout rootView,
      @NonNull ChooseCustomerDebtBottomBinding bottom, @NonNull ImageView ivDate,
      @NonNull ImageView ivGuide, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlCalendar, @NonNull RecyclerView rvDebtOrder,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvNoData, @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivDate = ivDate;
    this.ivGuide = ivGuide;
    this.refreshLayout = refreshLayout;
    this.rlCalendar = rlCalendar;
    this.rvDebtOrder = rvDebtOrder;
    this.topBar = topBar;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvNoData = tvNoData;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCustomerDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params are applied; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCustomerDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's root. The explicit addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.paifa.operator.R.layout.activity_choose_customer_debt, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCustomerDebtBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.bottom;
      // Fetched as a plain View because it is not stored as a View itself; only the binding built
      // from it is kept.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The nested bind runs before the iv_date lookup, so any exception it throws leaves this
      // method before the remaining ids are checked.
      ChooseCustomerDebtBottomBinding bottomBinding = ChooseCustomerDebtBottomBinding.bind(bottom);

      id = com.paifa.operator.R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = com.paifa.operator.R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = com.paifa.operator.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.paifa.operator.R.id.rl_calendar;
      RelativeLayout rlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendar == null) {
        break missingId;
      }

      id = com.paifa.operator.R.id.rv_debt_order;
      RecyclerView rvDebtOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvDebtOrder == null) {
        break missingId;
      }

      id = com.paifa.operator.R.id.top_bar;
      // The generic lookup casts to SimpleActionBar at this assignment. A top_bar view of another
      // class throws ClassCastException here.
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = com.paifa.operator.R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = com.paifa.operator.R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = com.paifa.operator.R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = com.paifa.operator.R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout, and this happens only
      // once all eleven lookups have passed.
      return new ActivityChooseCustomerDebtBinding((LinearLayout) rootView, bottomBinding, ivDate,
          ivGuide, refreshLayout, rlCalendar, rvDebtOrder, topBar, tvDate1, tvDate2, tvNoData,
          tvSingle);
    }
    // id keeps the last value assigned before the break, so the reported name is the first missing
    // view in lookup order. For example, if tv_date2 and tv_single are both absent, only tv_date2
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
