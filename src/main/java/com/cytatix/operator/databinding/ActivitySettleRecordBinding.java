/*
 * Binds the settle-record layout to sixteen typed fields: filter rows for date, handler and type
 * with their icons and labels, a two-date row, a SmartRefreshLayout and the RecyclerView that
 * lists records. Inflate builds R.layout.activity_settle_record and hands the root to bind, which
 * looks up every child by id and either returns a fully filled instance or throws, naming the
 * first absent view. The fields are public final and set once in the private constructor, so a
 * binding always refers to the same views for its whole life.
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

import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySettleRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivHandlerPerson;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSettle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after all fifteen children pass their null checks;
   * parameter order mirrors the field order.
   */
  private ActivitySettleRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDate,
      @NonNull ImageView ivHandlerPerson, @NonNull ImageView ivType,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llHandlerPerson, @NonNull LinearLayout llTwoDate,
      @NonNull LinearLayout llType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSettle, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvHandlerPerson, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.ivHandlerPerson = ivHandlerPerson;
    this.ivType = ivType;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llHandlerPerson = llHandlerPerson;
    this.llTwoDate = llTwoDate;
    this.llType = llType;
    this.refreshLayout = refreshLayout;
    this.rvSettle = rvSettle;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it while the attach flag stays false,
    // so the root itself is returned; attachToParent set to true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_settle_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettleRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, so refreshLayout, which is not in
      // snake case, sorts between ll_type and rv_settle; the first missing id in that order is the
      // one reported.
      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_handler_person;
      ImageView ivHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivHandlerPerson == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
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

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The refresh container is found by the same descendant search as the plain views, and a
      // missing one fails the bind in the same way.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_settle;
      RecyclerView rvSettle = ViewBindings.findChildViewById(rootView, id);
      if (rvSettle == null) {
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

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Five TextViews and five LinearLayouts are passed in a row, so swapping two of them in this
      // list would compile but bind the wrong views; the cast requires a LinearLayout root
      // element.
      return new ActivitySettleRecordBinding((LinearLayout) rootView, ivDate, ivHandlerPerson,
          ivType, llDate, llFilter, llHandlerPerson, llTwoDate, llType, refreshLayout, rvSettle,
          tvDate, tvDate1, tvDate2, tvHandlerPerson, tvType);
    }
    // Only a break reaches this point, leaving id at the failed lookup; with tv_date2 absent, the
    // message ends in its full package:id/tv_date2 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
