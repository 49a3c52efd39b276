/*
 * Inflates the activity_supplier_refund layout and holds typed references to its root LinearLayout
 * and fifteen descendant views, including llBalance, tvBalance and tvMaxHint. Control always flows
 * inflate → bind → private constructor. bind builds an instance only after every required child
 * has been found beneath the root, so each public field is non-null once a binding exists. getRoot
 * returns the root that bind was given, which callers attach or display.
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

public final class ActivitySupplierRefundBinding implements ViewBinding {
  /**
   * The root that bind was called with, cast to LinearLayout. It is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field here is filled once by the constructor and never reassigned. Each holds a
   * view that bind located by id under the root.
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
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llReceiptHint;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final NumberTextView tvBalance;

  @NonNull
  public final TextView tvMaxHint;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplierName;

  /**
   * Only bind calls this, and only after all fifteen lookups succeeded, so no argument can be
   * null. The argument order must match the call at the end of bind.
   */
  private ActivitySupplierRefundBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etMoney, @NonNull ImageView ivClose,
      @NonNull ImageView ivHistory, @NonNull View keyboardBottomLine, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llPayTypeName,
      @NonNull LinearLayout llReceiptHint, @NonNull LinearLayout llRemark,
      @NonNull NumberTextView tvBalance, @NonNull TextView tvMaxHint, @NonNull TextView tvOk,
      @NonNull TextView tvPayTypeName, @NonNull TextView tvRemark, @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivClose = ivClose;
    this.ivHistory = ivHistory;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBalance = llBalance;
    this.llBottom = llBottom;
    this.llPayTypeName = llPayTypeName;
    this.llReceiptHint = llReceiptHint;
    this.llRemark = llRemark;
    this.tvBalance = tvBalance;
    this.tvMaxHint = tvMaxHint;
    this.tvOk = tvOk;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvSupplierName = tvSupplierName;
  }

  /**
   * Returns the stored root typed as LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching. The returned root has
   * no container layout params.
   */
  @NonNull
  public static ActivitySupplierRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is invoked on it without a
   * check.
   */
  @NonNull
  public static ActivitySupplierRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root instead of the parent, while a non-null
    // parent still provides layout params. The explicit addView below then attaches the root when
    // requested.
    View root = inflater.inflate(R.layout.activity_supplier_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids. A root that is not a LinearLayout makes
   * the cast near the end throw ClassCastException even when every child is present.
   */
  @NonNull
  public static ActivitySupplierRefundBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is assigned just before each lookup, so a break leaves it holding the id that failed.
      // With tv_balance and tv_max_hint both absent, tv_balance is reported because it is tried
      // first.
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

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      // tvBalance is bound as NumberTextView, so the view with this id must be that class or a
      // subclass of it.
      id = R.id.tv_balance;
      NumberTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_max_hint;
      TextView tvMaxHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHint == null) {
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

      // Reached only when none of the fifteen lookups returned null.
      return new ActivitySupplierRefundBinding((LinearLayout) rootView, etMoney, ivClose, ivHistory,
          keyboardBottomLine, llBalance, llBottom, llPayTypeName, llReceiptHint, llRemark, tvBalance,
          tvMaxHint, tvOk, tvPayTypeName, tvRemark, tvSupplierName);
    }
    // Maps the failing int id to its package:type/entry resource name. For example, a missing
    // tv_max_hint gives a message ending in id/tv_max_hint.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately at bind time, naming the absent view, instead of leaving a null field to
    // fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
