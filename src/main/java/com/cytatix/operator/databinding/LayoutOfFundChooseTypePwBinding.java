/*
 * Inflates a LinearLayout-rooted layout and binds five required children into public final fields:
 * a LinearLayout, two RecyclerViews, a BoldTextView from this app's widget package and a plain
 * View. The one-argument inflate delegates to the three-argument one, which ends in bind. bind
 * looks the children up in declaration order and either returns a filled holder or throws, so
 * callers never see a null field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class LayoutOfFundChooseTypePwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final RecyclerView rvExpenseType;

  @NonNull
  public final RecyclerView rvIncomeType;

  @NonNull
  public final BoldTextView tvConfirm;

  /**
   * The field takes its name from the id R.id.view and holds whatever View is found under that id.
   */
  @NonNull
  public final View view;

  private LayoutOfFundChooseTypePwBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClear, @NonNull RecyclerView rvExpenseType,
      @NonNull RecyclerView rvIncomeType, @NonNull BoldTextView tvConfirm, @NonNull View view) {
    this.rootView = rootView;
    this.llClear = llClear;
    this.rvExpenseType = rvExpenseType;
    this.rvIncomeType = rvIncomeType;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfFundChooseTypePwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfFundChooseTypePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. The addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_of_fund_choose_type_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfFundChooseTypePwBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.rv_expense_type;
      RecyclerView rvExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseType == null) {
        break missingId;
      }

      id = R.id.rv_income_type;
      RecyclerView rvIncomeType = ViewBindings.findChildViewById(rootView, id);
      if (rvIncomeType == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to BoldTextView on assignment. A view
      // of another type under tv_confirm throws ClassCastException instead of being reported as
      // missing.
      id = R.id.tv_confirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutOfFundChooseTypePwBinding((LinearLayout) rootView, llClear, rvExpenseType,
          rvIncomeType, tvConfirm, view);
    }
    // Reaching here means one lookup returned null. For example, with ll_clear and rv_expense_type
    // present but rv_income_type absent, id is R.id.rv_income_type and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
