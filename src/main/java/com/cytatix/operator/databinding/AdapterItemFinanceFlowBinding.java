/*
 * Binds the finance flow list item layout to typed fields. inflate creates the layout and passes
 * the root to bind, which looks up ten required child views by id and hands them to the private
 * constructor. Lookups run in a fixed order and stop at the first missing id, whose resource name
 * goes into a NullPointerException, so a caller gets either a fully populated binding or none.
 * Every field is final and set once, so the binding keeps the same view references for its
 * lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class AdapterItemFinanceFlowBinding implements ViewBinding {
  /**
   * View returned by getRoot; bind casts the inflated root to RelativeLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFlowArrow;

  @NonNull
  public final LinearLayout llExtraInfo;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final NumberTextView tvExpense;

  @NonNull
  public final TextView tvFlowNo;

  @NonNull
  public final TextView tvFlowTitle;

  @NonNull
  public final TextView tvFlowType;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvTime;

  private AdapterItemFinanceFlowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivFlowArrow, @NonNull LinearLayout llExtraInfo, @NonNull TextView tvAction,
      @NonNull NumberTextView tvExpense, @NonNull TextView tvFlowNo, @NonNull TextView tvFlowTitle,
      @NonNull TextView tvFlowType, @NonNull TextView tvHandler, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivFlowArrow = ivFlowArrow;
    this.llExtraInfo = llExtraInfo;
    this.tvAction = tvAction;
    this.tvExpense = tvExpense;
    this.tvFlowNo = tvFlowNo;
    this.tvFlowTitle = tvFlowTitle;
    this.tvFlowType = tvFlowType;
    this.tvHandler = tvHandler;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemFinanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemFinanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens through addView
    // below, so attachToParent must not be true with a null parent.
    View root = inflater.inflate(R.layout.adapter_item_finance_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemFinanceFlowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById searches beneath rootView rather than matching rootView itself, and a
      // null result breaks out at once, so later ids are never looked up. For example, if
      // tv_action and tv_time are both absent, the exception names tv_action because its lookup
      // comes first.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_flow_arrow;
      ImageView ivFlowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowArrow == null) {
        break missingId;
      }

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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterItemFinanceFlowBinding((RelativeLayout) rootView, ivArrow, ivFlowArrow,
          llExtraInfo, tvAction, tvExpense, tvFlowNo, tvFlowTitle, tvFlowType, tvHandler, tvTime);
    }
    // This is reached only through a break, and getResourceName gives the package:type/entry form
    // of the failed id, so the message ends in something like id/tv_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
