/*
 * Binds item_of_balance_flow, a RelativeLayout row with ten required children: an extra-info
 * LinearLayout, text views for actions, type, number, titles, handler and time, and a
 * NumberTextView for the expense amount. bind looks each child up by id in declaration order and
 * builds the binding only when all ten exist, so callers can use every field without null checks.
 * When one is absent, the labeled block is left early and the exception names that id. Both
 * inflate overloads reach the same check.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfBalanceFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llExtraInfo;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvBalanceType;

  /**
   * tvExpense uses the NumberTextView widget rather than a plain TextView, so tv_expense must be
   * declared with that type or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NumberTextView tvExpense;

  @NonNull
  public final TextView tvFlowNo;

  @NonNull
  public final TextView tvFlowTitle;

  @NonNull
  public final TextView tvFlowTitle2;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ItemOfBalanceFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llExtraInfo, @NonNull TextView tvAction, @NonNull TextView tvAction2,
      @NonNull TextView tvBalanceType, @NonNull NumberTextView tvExpense,
      @NonNull TextView tvFlowNo, @NonNull TextView tvFlowTitle, @NonNull TextView tvFlowTitle2,
      @NonNull TextView tvHandler, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llExtraInfo = llExtraInfo;
    this.tvAction = tvAction;
    this.tvAction2 = tvAction2;
    this.tvBalanceType = tvBalanceType;
    this.tvExpense = tvExpense;
    this.tvFlowNo = tvFlowNo;
    this.tvFlowTitle = tvFlowTitle;
    this.tvFlowTitle2 = tvFlowTitle2;
    this.tvHandler = tvHandler;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfBalanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfBalanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params, and the view
    // is then added only on request.
    View root = inflater.inflate(R.layout.item_of_balance_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfBalanceFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so the value left at a break identifies the failing
    // view. Moving an assignment after its lookup would report the wrong name.
    missingId: {
      id = R.id.ll_extra_info;
      LinearLayout llExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_balance_type;
      TextView tvBalanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceType == null) {
        break missingId;
      }

      id = R.id.tv_expense;
      NumberTextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_flow_no;
      TextView tvFlowNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowNo == null) {
        break missingId;
      }

      id = R.id.tv_flow_title;
      TextView tvFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_flow_title2;
      TextView tvFlowTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemOfBalanceFlowBinding((RelativeLayout) rootView, llExtraInfo, tvAction,
          tvAction2, tvBalanceType, tvExpense, tvFlowNo, tvFlowTitle, tvFlowTitle2, tvHandler,
          tvTime);
    }
    // Example: if the first nine views are found but tv_time is not, id equals tv_time. Only that
    // name is reported, because the checks stop at the first failure even if later views were also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
