/*
 * Binds the views of the activity_customer_balance layout, rooted in a LinearLayout, to nine typed
 * child fields so callers can reach them without repeated lookups. Callers get an instance from
 * inflate, which builds the view tree and passes it to bind, or they call bind directly on a tree
 * inflated elsewhere. bind resolves each required id in a fixed order and calls the private
 * constructor only after every lookup succeeds. Fields are final, so an instance never changes
 * after construction.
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

public final class ActivityCustomerBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the view it was given, so it is the same object
   * the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final NumberTextView tvGive;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvMoneySymbol1;

  @NonNull
  public final NumberTextView tvRealCharge;

  @NonNull
  public final TextView tvRealChargeTitle;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRefund;

  /**
   * Private, so every instance comes through bind, which has already rejected any null view before
   * calling this.
   */
  private ActivityCustomerBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar topBar, @NonNull NumberTextView tvGive,
      @NonNull NumberTextView tvMoney, @NonNull TextView tvMoneySymbol,
      @NonNull TextView tvMoneySymbol1, @NonNull NumberTextView tvRealCharge,
      @NonNull TextView tvRealChargeTitle, @NonNull TextView tvRecharge,
      @NonNull TextView tvRefund) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvGive = tvGive;
    this.tvMoney = tvMoney;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvMoneySymbol1 = tvMoneySymbol1;
    this.tvRealCharge = tvRealCharge;
    this.tvRealChargeTitle = tvRealChargeTitle;
    this.tvRecharge = tvRecharge;
    this.tvRefund = tvRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached, gets no layout params from a parent, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_customer_balance, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search so that on a break it names exactly the view that failed.
    // Checks run in the listed order, so if both tv_give and tv_refund are absent, the error
    // reports tv_give and tv_refund is never searched.
    missingId: {
      id = R.id.top_bar;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id.
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_give;
      NumberTextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tv_money;
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol1;
      TextView tvMoneySymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol1 == null) {
        break missingId;
      }

      id = R.id.tv_real_charge;
      NumberTextView tvRealCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRealCharge == null) {
        break missingId;
      }

      id = R.id.tv_real_charge_title;
      TextView tvRealChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealChargeTitle == null) {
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

      // Reached only when all nine lookups succeeded; the cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCustomerBalanceBinding((LinearLayout) rootView, topBar, tvGive, tvMoney,
          tvMoneySymbol, tvMoneySymbol1, tvRealCharge, tvRealChargeTitle, tvRecharge, tvRefund);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
