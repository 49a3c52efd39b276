/*
 * Keeps direct, typed references to the views of the activity_offline_order_receipt layout so
 * callers reach them without repeated lookups. Both inflate overloads inflate that layout and pass
 * its root to bind, which finds each of eighteen child views by id and builds the instance through
 * the private constructor. Since the constructor is private, bind is the only path to an instance,
 * and every public field is non-null once it returns. A layout lacking any listed id makes bind
 * throw instead of yielding a partial binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ActivityOfflineOrderReceiptBinding implements ViewBinding {
  /**
   * Top-level view, exposed only through getRoot; bind casts the view it is handed to
   * LinearLayout, so a root of another class fails with ClassCastException before any instance
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrint;

  /**
   * Typed as the app's NumberEditTextView; the lookup's result is cast to this type on assignment,
   * so a view of a different class under et_money throws ClassCastException in bind instead of
   * yielding null.
   */
  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivHistory;

  /**
   * Held as a plain View, so any view class under keyboard_bottom_line satisfies the lookup.
   */
  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Like etMoney, typed as a project widget, NumberTextView, and checked by cast when bind assigns
   * it.
   */
  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStoreName;

  private ActivityOfflineOrderReceiptBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPrint,
      @NonNull NumberEditTextView etMoney, @NonNull ImageView ivClear, @NonNull ImageView ivHistory,
      @NonNull View keyboardBottomLine, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llStore,
      @NonNull TextView tvCustomerName, @NonNull NumberTextView tvDebt, @NonNull TextView tvDiscount,
      @NonNull TextView tvNeedPay, @NonNull TextView tvOk, @NonNull TextView tvPayTypeName,
      @NonNull TextView tvRemark, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.cbPrint = cbPrint;
    this.etMoney = etMoney;
    this.ivClear = ivClear;
    this.ivHistory = ivHistory;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llDiscount = llDiscount;
    this.llPayTypeName = llPayTypeName;
    this.llPrint = llPrint;
    this.llRemark = llRemark;
    this.llStore = llStore;
    this.tvCustomerName = tvCustomerName;
    this.tvDebt = tvDebt;
    this.tvDiscount = tvDiscount;
    this.tvNeedPay = tvNeedPay;
    this.tvOk = tvOk;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvStoreName = tvStoreName;
  }

  /**
   * Returns the same view bind received, narrowed from the interface's View to LinearLayout so
   * callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is neither attached nor given layout params
    // from a container until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params built for it; attaching
    // is always false here and done below instead, so bind receives the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_offline_order_receipt, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order, cb_print first and tv_store_name last, and stops at the
   * first missing one. For example, with cb_print present and et_money absent, id is R.id.et_money
   * when the block is left, and the sixteen ids after it are never checked.
   */
  @NonNull
  public static ActivityOfflineOrderReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_print;
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_name;
      LinearLayout llPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeName == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root cast happens here, after the
      // child lookups.
      return new ActivityOfflineOrderReceiptBinding((LinearLayout) rootView, cbPrint, etMoney,
          ivClear, ivHistory, keyboardBottomLine, llDiscount, llPayTypeName, llPrint, llRemark,
          llStore, tvCustomerName, tvDebt, tvDiscount, tvNeedPay, tvOk, tvPayTypeName, tvRemark,
          tvStoreName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the inflated layout lacks a required id, and it surfaces
    // at bind time rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
