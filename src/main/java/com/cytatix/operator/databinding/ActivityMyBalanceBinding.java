/*
 * Binds the activity_my_balance layout, whose LinearLayout root holds a SimpleActionBar, a
 * NumberTextView and three plain TextViews. inflate creates the tree and calls bind. bind resolves
 * five ids in declared order. The first id it cannot find is turned into its resource name and
 * thrown as a NullPointerException; otherwise the private constructor keeps every view in a final
 * field.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityMyBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Typed as the project's NumberTextView, so that class's own methods can be reached without a
   * cast, unlike the plain TextView fields below.
   */
  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRefund;

  private ActivityMyBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar topBar, @NonNull NumberTextView tvMoney,
      @NonNull TextView tvMoneySymbol, @NonNull TextView tvRecharge, @NonNull TextView tvRefund) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvMoney = tvMoney;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvRecharge = tvRecharge;
    this.tvRefund = tvRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the return value. Attaching happens only
    // through the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // A view with this id of another class would fail the implicit cast here with a
      // ClassCastException rather than being reported as missing.
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      return new ActivityMyBalanceBinding((LinearLayout) rootView, topBar, tvMoney, tvMoneySymbol,
          tvRecharge, tvRefund);
    }
    // Reached only through a break, so id is the last value assigned before leaving the block. For
    // example, it is tv_recharge when top_bar, tv_money and tv_money_symbol were found but
    // tv_recharge was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
