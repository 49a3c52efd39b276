/*
 * Binds the activity_customer_refund layout to typed, non-null view references, so callers can
 * reach each child view without doing their own lookups. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing tree to bind, and both inflate paths end in
 * bind. bind looks up twenty-three child views by id in a fixed order and passes them to the
 * private constructor, so every instance holds a reference for each field. If any id is absent, no
 * instance is created and a NullPointerException names the first missing id.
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
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCustomerRechargeBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. It is private and exposed only through
   * getRoot, while the child references below are public.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set only by the constructor. Only bind calls the constructor,
   * and it does so after null-checking each view, so callers can read these fields without null
   * checks for the life of the binding.
   */
  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final NumberEditTextView etGive;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llDebt;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llReceiptHint;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final SettingJumpItem sjiStore;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvPrintConfig;

  @NonNull
  public final NumberTextView tvRechargeTotal;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStore;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument order in bind's return statement, because many neighbours share a type, such as the
   * run of TextView and LinearLayout parameters. A swap there would still compile but would wire
   * the wrong view to a field.
   */
  private ActivityCustomerRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrint, @NonNull NumberEditTextView etGive,
      @NonNull NumberEditTextView etMoney, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull ImageView ivHistory, @NonNull LinearLayout llDebt, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llReceiptHint, @NonNull LinearLayout llRemark,
      @NonNull SettingJumpItem sjiStore, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvCustomerName, @NonNull NumberTextView tvDebt, @NonNull TextView tvDiscount,
      @NonNull TextView tvNeedPay, @NonNull TextView tvPayTypeName, @NonNull TextView tvPrintConfig,
      @NonNull NumberTextView tvRechargeTotal, @NonNull TextView tvRemark,
      @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.cbPrint = cbPrint;
    this.etGive = etGive;
    this.etMoney = etMoney;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivHistory = ivHistory;
    this.llDebt = llDebt;
    this.llDiscount = llDiscount;
    this.llPayTypeName = llPayTypeName;
    this.llPrint = llPrint;
    this.llReceiptHint = llReceiptHint;
    this.llRemark = llRemark;
    this.sjiStore = sjiStore;
    this.topBar = topBar;
    this.tvCustomerName = tvCustomerName;
    this.tvDebt = tvDebt;
    this.tvDiscount = tvDiscount;
    this.tvNeedPay = tvNeedPay;
    this.tvPayTypeName = tvPayTypeName;
    this.tvPrintConfig = tvPrintConfig;
    this.tvRechargeTotal = tvRechargeTotal;
    this.tvRemark = tvRemark;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards. This way the inflater
    // returns the layout's own root rather than the parent, and bind receives the right view.
    // Passing parent here still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_customer_recharge, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. When a break leaves the labeled block, id
    // therefore still holds the id that failed. For example, if cb_print and et_give are found but
    // et_money is not, the block exits with id equal to R.id.et_money, and no later id is
    // searched.
    missingId: {
      id = R.id.cb_print;
      // The result of findChildViewById is assigned to the declared type with no explicit check. A
      // view of a different class at this id would fail with a ClassCastException rather than take
      // the break path.
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.et_give;
      NumberEditTextView etGive = ViewBindings.findChildViewById(rootView, id);
      if (etGive == null) {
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

      id = R.id.ll_debt;
      LinearLayout llDebt = ViewBindings.findChildViewById(rootView, id);
      if (llDebt == null) {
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

      id = R.id.sji_store;
      SettingJumpItem sjiStore = ViewBindings.findChildViewById(rootView, id);
      if (sjiStore == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      id = R.id.tv_print_config;
      TextView tvPrintConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintConfig == null) {
        break missingId;
      }

      id = R.id.tv_recharge_total;
      NumberTextView tvRechargeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTotal == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view. The cast requires the root itself
      // to be a LinearLayout; if it is not, a ClassCastException is thrown here instead of the
      // missing-id error.
      return new ActivityCustomerRechargeBinding((LinearLayout) rootView, cbPrint, etGive, etMoney,
          ivClear, ivClose, ivHistory, llDebt, llDiscount, llPayTypeName, llPrint, llReceiptHint,
          llRemark, sjiStore, topBar, tvCustomerName, tvDebt, tvDiscount, tvNeedPay, tvPayTypeName,
          tvPrintConfig, tvRechargeTotal, tvRemark, tvStore);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its
    // package:type/entry form, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, because the lookups stop at the first
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
