/*
 * Inflates the activity_supplier_recharge layout and holds typed references to its root
 * LinearLayout and fourteen of its descendant views, so callers reach them through fields instead
 * of repeated id lookups. Both inflate overloads end in bind. bind finds every required child by
 * id and only then calls the private constructor, so a binding exists only when all views were
 * found. getRoot hands back the same view that bind received.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySupplierRechargeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null by construction: bind returns a binding only after every lookup has succeeded, so
   * none of these public fields needs a null check.
   */
  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDebt;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llReceiptHint;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplierName;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument is
   * non-null. Each argument is stored in its matching field.
   */
  private ActivitySupplierRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etMoney, @NonNull ImageView ivClose,
      @NonNull ImageView ivHistory, @NonNull View keyboardBottomLine, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDebt, @NonNull LinearLayout llPayTypeName,
      @NonNull LinearLayout llReceiptHint, @NonNull LinearLayout llRemark,
      @NonNull NumberTextView tvDebt, @NonNull TextView tvOk, @NonNull TextView tvPayTypeName,
      @NonNull TextView tvRemark, @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivClose = ivClose;
    this.ivHistory = ivHistory;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBottom = llBottom;
    this.llDebt = llDebt;
    this.llPayTypeName = llPayTypeName;
    this.llReceiptHint = llReceiptHint;
    this.llRemark = llRemark;
    this.tvDebt = tvDebt;
    this.tvOk = tvOk;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvSupplierName = tvSupplierName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the type that bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySupplierRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, because parent.addView is called
   * directly on it.
   */
  @NonNull
  public static ActivitySupplierRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A given parent still supplies layout params for that root, and attaching happens
    // separately below so that bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_supplier_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one from inflate. The root must be a
   * LinearLayout, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ActivitySupplierRechargeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. Lookups run in this fixed order, so when several views are missing, the earliest
      // one here is reported.
      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_debt;
      LinearLayout llDebt = ViewBindings.findChildViewById(rootView, id);
      if (llDebt == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_name;
      LinearLayout llPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeName == null) {
        break missingId;
      }

      id = R.id.ll_receipt_hint;
      LinearLayout llReceiptHint = ViewBindings.findChildViewById(rootView, id);
      if (llReceiptHint == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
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

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivitySupplierRechargeBinding((LinearLayout) rootView, etMoney, ivClose,
          ivHistory, keyboardBottomLine, llBottom, llDebt, llPayTypeName, llReceiptHint, llRemark,
          tvDebt, tvOk, tvPayTypeName, tvRemark, tvSupplierName);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, when
    // et_money is absent the message ends in id/et_money rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time, not later on first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
