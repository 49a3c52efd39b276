/*
 * Inflates a LinearLayout-rooted layout and binds three NumberTextView children from this app's
 * widget package into public final fields. Both inflate overloads route through bind. bind
 * resolves the children in the order diff, expense, income and either returns a complete holder or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class LayoutOfFundHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberTextView tvDiffMoney;

  @NonNull
  public final NumberTextView tvExpenseMoney;

  @NonNull
  public final NumberTextView tvIncomeMoney;

  private LayoutOfFundHeadBinding(@NonNull LinearLayout rootView,
      @NonNull NumberTextView tvDiffMoney, @NonNull NumberTextView tvExpenseMoney,
      @NonNull NumberTextView tvIncomeMoney) {
    this.rootView = rootView;
    this.tvDiffMoney = tvDiffMoney;
    this.tvExpenseMoney = tvExpenseMoney;
    this.tvIncomeMoney = tvIncomeMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfFundHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfFundHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. With attachToParent
    // true it must be non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.layout_of_fund_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view whose descendants carry the three ids, but it must itself be a
   * LinearLayout for the cast in the constructor call to succeed.
   */
  @NonNull
  public static LayoutOfFundHeadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.tv_diff_money;
      NumberTextView tvDiffMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffMoney == null) {
        break missingId;
      }

      id = R.id.tv_expense_money;
      NumberTextView tvExpenseMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseMoney == null) {
        break missingId;
      }

      id = R.id.tv_income_money;
      NumberTextView tvIncomeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeMoney == null) {
        break missingId;
      }

      return new LayoutOfFundHeadBinding((LinearLayout) rootView, tvDiffMoney, tvExpenseMoney,
          tvIncomeMoney);
    }
    // Only the first absent id is reported. If all three are missing, the message names
    // tv_diff_money, because the block is left at the first check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
