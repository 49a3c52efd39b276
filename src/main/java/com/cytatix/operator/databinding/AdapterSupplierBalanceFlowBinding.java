/*
 * Holds the child views of one supplier balance flow row, found once so callers can set them
 * without further lookups. The inflate overloads inflate the layout and pass its root to bind.
 * bind fetches eight children by id in a fixed order and calls the private constructor. The root
 * must be a LinearLayout; a missing child stops binding with a NullPointerException that names it.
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

public final class AdapterSupplierBalanceFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExtraInfo;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final NumberTextView tvExpense;

  @NonNull
  public final TextView tvFlowTitle;

  @NonNull
  public final TextView tvFlowTitle2;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only producer; six parameters are plain TextView, so argument order
   * must match bind's call exactly, as a swap would still compile.
   */
  private AdapterSupplierBalanceFlowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExtraInfo, @NonNull TextView tvAction, @NonNull TextView tvAction2,
      @NonNull NumberTextView tvExpense, @NonNull TextView tvFlowTitle,
      @NonNull TextView tvFlowTitle2, @NonNull TextView tvHandler, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llExtraInfo = llExtraInfo;
    this.tvAction = tvAction;
    this.tvAction2 = tvAction2;
    this.tvExpense = tvExpense;
    this.tvFlowTitle = tvFlowTitle;
    this.tvFlowTitle2 = tvFlowTitle2;
    this.tvHandler = tvHandler;
    this.tvTime = tvTime;
  }

  /**
   * Returns the LinearLayout root passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSupplierBalanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSupplierBalanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs; parent only
    // lends layout params, and the attach that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_supplier_balance_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSupplierBalanceFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup the break leaves id set to the failing view's id; with tv_handler missing,
    // for example, the exception names tv_handler even if tv_time is also absent.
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

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all eight lookups succeed.
      return new AdapterSupplierBalanceFlowBinding((LinearLayout) rootView, llExtraInfo, tvAction,
          tvAction2, tvExpense, tvFlowTitle, tvFlowTitle2, tvHandler, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
