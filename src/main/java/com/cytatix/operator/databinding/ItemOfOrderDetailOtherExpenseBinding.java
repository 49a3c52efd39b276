/*
 * Binds the other-expense item layout, exposing the same two text views as the expense item under
 * a ConstraintLayout root. inflate creates the tree and defers to bind. bind validates the
 * children before it builds the object, so a binding never exists with a missing view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfOrderDetailOtherExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvExpenseType;

  private ItemOfOrderDetailOtherExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExpense, @NonNull TextView tvExpenseType) {
    this.rootView = rootView;
    this.tvExpense = tvExpense;
    this.tvExpenseType = tvExpenseType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOrderDetailOtherExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderDetailOtherExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root correct layout
    // parameters while leaving it detached, so the caller's flag alone decides attachment.
    View root = inflater.inflate(R.layout.item_of_order_detail_other_expense, parent, false);
    // A null parent combined with a true flag fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderDetailOtherExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order. If tv_expense and tv_expense_type are both missing, the
      // message names tv_expense because the first break wins.
      id = R.id.tv_expense;
      TextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_expense_type;
      TextView tvExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseType == null) {
        break missingId;
      }

      // Runs only after both checks pass, and the cast fails with a ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemOfOrderDetailOtherExpenseBinding((ConstraintLayout) rootView, tvExpense,
          tvExpenseType);
    }
    // The message is the fixed prefix followed by the resource name, for example one ending in
    // id/tv_expense_type when only the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
