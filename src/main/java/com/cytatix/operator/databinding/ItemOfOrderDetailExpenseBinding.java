/*
 * Binds the expense item layout, exposing its two text views and its ConstraintLayout root.
 * Callers either inflate through this class or pass an already inflated root to bind. bind checks
 * that both views exist before it builds the object, so every public field is non-null once
 * construction succeeds.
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

public final class ItemOfOrderDetailExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvExpenseType;

  private ItemOfOrderDetailExpenseBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemOfOrderDetailExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderDetailExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. A supplied parent only shapes its layout parameters,
    // and attaching is handled by the check below.
    View root = inflater.inflate(R.layout.item_of_order_detail_expense, parent, false);
    // A true flag with a null parent makes the addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderDetailExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with one break,
    // instead of a separate throw after each lookup.
    missingId: {
      id = R.id.tv_expense;
      TextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so if both views are missing, the error names
      // tv_expense, the first one tried.
      id = R.id.tv_expense_type;
      TextView tvExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseType == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws a ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemOfOrderDetailExpenseBinding((ConstraintLayout) rootView, tvExpense,
          tvExpenseType);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
