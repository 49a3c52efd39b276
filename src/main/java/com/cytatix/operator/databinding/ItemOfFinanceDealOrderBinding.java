/*
 * Binds a finance flow row whose LinearLayout root holds three NumberTextView amounts and three
 * plain text views. Both inflate paths end in bind. bind fetches the six children by id and builds
 * the binding only when all of them are found; otherwise it throws with the name of the first
 * absent id.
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

public final class ItemOfFinanceDealOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final NumberTextView tvExpense;

  @NonNull
  public final TextView tvFlowTitle;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final NumberTextView tvIncome;

  @NonNull
  public final TextView tvTime;

  private ItemOfFinanceDealOrderBinding(@NonNull LinearLayout rootView,
      @NonNull NumberTextView tvDebt, @NonNull NumberTextView tvExpense,
      @NonNull TextView tvFlowTitle, @NonNull TextView tvHandler, @NonNull NumberTextView tvIncome,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDebt = tvDebt;
    this.tvExpense = tvExpense;
    this.tvFlowTitle = tvFlowTitle;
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
  public static ItemOfFinanceDealOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the row is created detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfFinanceDealOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below through addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_of_finance_deal_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfFinanceDealOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup assigns id before searching, so a break leaves id pointing at the child that was
    // not found; for example, a missing tv_income after the first four succeed reports tv_income,
    // and tv_time is never searched.
    missingId: {
      id = R.id.tv_debt;
      // findChildViewById is generic, so the NumberTextView type comes from the declared variable,
      // and a view with this id of another type fails with ClassCastException.
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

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

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_income;
      NumberTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemOfFinanceDealOrderBinding((LinearLayout) rootView, tvDebt, tvExpense,
          tvFlowTitle, tvHandler, tvIncome, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
