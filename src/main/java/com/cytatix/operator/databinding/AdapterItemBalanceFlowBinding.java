/*
 * Binds a LinearLayout row that holds four TextViews and two NumberTextViews. bind finds each
 * child by id in a fixed order. It stops at the first one that is absent and throws
 * NullPointerException with that id's resource name. Only when all six are found does it build the
 * binding. inflate creates the row from adapter_item_balance_flow and then defers to bind, so both
 * entry points apply the same checks.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

/**
 * Holds the root and six child views as final fields, fixed once bind succeeds. Callers read and
 * update the views through these fields.
 */
public final class AdapterItemBalanceFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberTextView tvExpense;

  @NonNull
  public final TextView tvFlowTitle;

  @NonNull
  public final TextView tvFlowType;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final NumberTextView tvIncome;

  @NonNull
  public final TextView tvTime;

  private AdapterItemBalanceFlowBinding(@NonNull LinearLayout rootView,
      @NonNull NumberTextView tvExpense, @NonNull TextView tvFlowTitle,
      @NonNull TextView tvFlowType, @NonNull TextView tvHandler, @NonNull NumberTextView tvIncome,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvExpense = tvExpense;
    this.tvFlowTitle = tvFlowTitle;
    this.tvFlowType = tvFlowType;
    this.tvHandler = tvHandler;
    this.tvIncome = tvIncome;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBalanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBalanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row itself; any attaching is done by hand afterwards, so bind
    // never sees the parent.
    View root = inflater.inflate(R.layout.adapter_item_balance_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBalanceFlowBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order below. Suppose tv_expense and tv_flow_title exist but tv_flow_type
    // does not. Then id is left at R.id.tv_flow_type, the break skips the remaining three lookups
    // and the return, and the throw reports tv_flow_type.
    missingId: {
      id = R.id.tv_expense;
      NumberTextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_flow_title;
      TextView tvFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_flow_type;
      TextView tvFlowType = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowType == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_income;
      // The result is cast to NumberTextView on assignment. A view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      NumberTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new AdapterItemBalanceFlowBinding((LinearLayout) rootView, tvExpense, tvFlowTitle,
          tvFlowType, tvHandler, tvIncome, tvTime);
    }
    // The message ends with the package:id/entry name, for example "<package>:id/tv_time" when
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
