/*
 * Connects the sale settings layout to typed view references. The static inflate methods build the
 * view tree from the layout resource. bind looks up each required child by id and hands them all
 * to the private constructor. Data flows one way, from inflater to bind to a finished instance
 * whose fields are final and never reassigned. If any listed id is absent from the tree, bind
 * throws instead of returning a partly filled object, so callers get every view or none. getRoot
 * returns the same root that was passed to bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Holds one final reference per required view in the layout; instances can only be built through
 * bind, because the constructor is private.
 */
public final class ActivitySaleSettingsBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind refuses to build
   * the object when any lookup fails, so callers can use them without null checks.
   */
  @NonNull
  public final CheckBox cbGeneratePaymentCode;

  @NonNull
  public final CheckBox cbScanCustomerPaymentCode;

  @NonNull
  public final ImageView ivDefaultQty;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llDefaultQty;

  @NonNull
  public final LinearLayout llEqReceivable;

  @NonNull
  public final LinearLayout llGeneratePaymentCode;

  @NonNull
  public final LinearLayout llLastPriceOverCost;

  @NonNull
  public final LinearLayout llLastPriceUnit;

  @NonNull
  public final LinearLayout llLimitedPrice;

  @NonNull
  public final LinearLayout llOpenScanCodePayment;

  @NonNull
  public final LinearLayout llPrecedenceLastPrice;

  @NonNull
  public final LinearLayout llScanCustomerPaymentCode;

  @NonNull
  public final LinearLayout llShowLastPrice;

  @NonNull
  public final RelativeLayout rlPriceScale;

  @NonNull
  public final SwitchCompat scStockWarning;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  @NonNull
  public final SettingJumpItem sjScanType;

  @NonNull
  public final SettingJumpItem sjiMinimumAmount;

  @NonNull
  public final SettingJumpItem sjiReceiveMoneyWay;

  @NonNull
  public final SettingJumpItem sjiSpecPlaceOrder;

  @NonNull
  public final SettingJumpItem sjiUserDefinedPrice;

  @NonNull
  public final SwitchCompat tbEqReceivable;

  @NonNull
  public final SwitchCompat tbLastPrice;

  @NonNull
  public final SwitchCompat tbLastPriceOverCost;

  @NonNull
  public final SwitchCompat tbLastPriceUnit;

  @NonNull
  public final SwitchCompat tbLimitedPrice;

  @NonNull
  public final SwitchCompat tbOpenScanCodePayment;

  @NonNull
  public final SwitchCompat tbShowLastPrice;

  @NonNull
  public final TextView tvDefaultQty;

  @NonNull
  public final TextView tvEqReceivable;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores its arguments; all checking is done earlier in bind, which passes the views in the
   * same order as the field declarations.
   */
  private ActivitySaleSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbGeneratePaymentCode, @NonNull CheckBox cbScanCustomerPaymentCode,
      @NonNull ImageView ivDefaultQty, @NonNull ImageView ivNext, @NonNull LinearLayout llDefaultQty,
      @NonNull LinearLayout llEqReceivable, @NonNull LinearLayout llGeneratePaymentCode,
      @NonNull LinearLayout llLastPriceOverCost, @NonNull LinearLayout llLastPriceUnit,
      @NonNull LinearLayout llLimitedPrice, @NonNull LinearLayout llOpenScanCodePayment,
      @NonNull LinearLayout llPrecedenceLastPrice, @NonNull LinearLayout llScanCustomerPaymentCode,
      @NonNull LinearLayout llShowLastPrice, @NonNull RelativeLayout rlPriceScale,
      @NonNull SwitchCompat scStockWarning, @NonNull SimpleActionBar simpleActionbar,
      @NonNull SettingJumpItem sjScanType, @NonNull SettingJumpItem sjiMinimumAmount,
      @NonNull SettingJumpItem sjiReceiveMoneyWay, @NonNull SettingJumpItem sjiSpecPlaceOrder,
      @NonNull SettingJumpItem sjiUserDefinedPrice, @NonNull SwitchCompat tbEqReceivable,
      @NonNull SwitchCompat tbLastPrice, @NonNull SwitchCompat tbLastPriceOverCost,
      @NonNull SwitchCompat tbLastPriceUnit, @NonNull SwitchCompat tbLimitedPrice,
      @NonNull SwitchCompat tbOpenScanCodePayment, @NonNull SwitchCompat tbShowLastPrice,
      @NonNull TextView tvDefaultQty, @NonNull TextView tvEqReceivable, @NonNull TextView tvOther,
      @NonNull TextView tvTitle) {
    // Assignment order carries no meaning; each field is copied straight from the argument of the
    // same name.
    this.rootView = rootView;
    this.cbGeneratePaymentCode = cbGeneratePaymentCode;
    this.cbScanCustomerPaymentCode = cbScanCustomerPaymentCode;
    this.ivDefaultQty = ivDefaultQty;
    this.ivNext = ivNext;
    this.llDefaultQty = llDefaultQty;
    this.llEqReceivable = llEqReceivable;
    this.llGeneratePaymentCode = llGeneratePaymentCode;
    this.llLastPriceOverCost = llLastPriceOverCost;
    this.llLastPriceUnit = llLastPriceUnit;
    this.llLimitedPrice = llLimitedPrice;
    this.llOpenScanCodePayment = llOpenScanCodePayment;
    this.llPrecedenceLastPrice = llPrecedenceLastPrice;
    this.llScanCustomerPaymentCode = llScanCustomerPaymentCode;
    this.llShowLastPrice = llShowLastPrice;
    this.rlPriceScale = rlPriceScale;
    this.scStockWarning = scStockWarning;
    this.simpleActionbar = simpleActionbar;
    this.sjScanType = sjScanType;
    this.sjiMinimumAmount = sjiMinimumAmount;
    this.sjiReceiveMoneyWay = sjiReceiveMoneyWay;
    this.sjiSpecPlaceOrder = sjiSpecPlaceOrder;
    this.sjiUserDefinedPrice = sjiUserDefinedPrice;
    this.tbEqReceivable = tbEqReceivable;
    this.tbLastPrice = tbLastPrice;
    this.tbLastPriceOverCost = tbLastPriceOverCost;
    this.tbLastPriceUnit = tbLastPriceUnit;
    this.tbLimitedPrice = tbLimitedPrice;
    this.tbOpenScanCodePayment = tbOpenScanCodePayment;
    this.tbShowLastPrice = tbShowLastPrice;
    this.tvDefaultQty = tvDefaultQty;
    this.tvEqReceivable = tvEqReceivable;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view that was given to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-supplied layout params and is not
   * attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivitySaleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly to add the
   * inflated view.
   */
  @NonNull
  public static ActivitySaleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set LayoutInflater returns
    // the parent rather than the inflated root, and bind needs the root; passing parent still lets
    // the root take layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_sale_settings, parent, false);
    // Attaching is done by hand after inflating, so the returned binding still wraps the layout
    // root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflate and direct callers of bind go through the same check
    // for missing views.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout with every listed id somewhere below it. A
   * missing id ends in a NullPointerException, and a root of another type fails at the cast on
   * return.
   */
  @NonNull
  public static ActivitySaleSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is updated before every lookup, so at a break it holds exactly the id that was not
      // found.
      id = R.id.cb_generate_payment_code;
      // Searches the views under rootView for this id and returns null when none matches; that
      // null is what each check below tests.
      CheckBox cbGeneratePaymentCode = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order, so only the first missing view is reported: if both
      // cb_scan_customer_payment_code and tv_title are absent, the message names
      // cb_scan_customer_payment_code and tv_title is never looked up.
      if (cbGeneratePaymentCode == null) {
        break missingId;
      }

      id = R.id.cb_scan_customer_payment_code;
      CheckBox cbScanCustomerPaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (cbScanCustomerPaymentCode == null) {
        break missingId;
      }

      id = R.id.iv_default_qty;
      ImageView ivDefaultQty = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultQty == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_default_qty;
      LinearLayout llDefaultQty = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultQty == null) {
        break missingId;
      }

      id = R.id.ll_eq_receivable;
      LinearLayout llEqReceivable = ViewBindings.findChildViewById(rootView, id);
      if (llEqReceivable == null) {
        break missingId;
      }

      id = R.id.ll_generate_payment_code;
      LinearLayout llGeneratePaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (llGeneratePaymentCode == null) {
        break missingId;
      }

      id = R.id.ll_last_price_over_cost;
      LinearLayout llLastPriceOverCost = ViewBindings.findChildViewById(rootView, id);
      if (llLastPriceOverCost == null) {
        break missingId;
      }

      id = R.id.ll_last_price_unit;
      LinearLayout llLastPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llLastPriceUnit == null) {
        break missingId;
      }

      id = R.id.ll_limited_price;
      LinearLayout llLimitedPrice = ViewBindings.findChildViewById(rootView, id);
      if (llLimitedPrice == null) {
        break missingId;
      }

      id = R.id.ll_open_scan_code_payment;
      LinearLayout llOpenScanCodePayment = ViewBindings.findChildViewById(rootView, id);
      if (llOpenScanCodePayment == null) {
        break missingId;
      }

      id = R.id.ll_precedence_last_price;
      LinearLayout llPrecedenceLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrecedenceLastPrice == null) {
        break missingId;
      }

      id = R.id.ll_scan_customer_payment_code;
      LinearLayout llScanCustomerPaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanCustomerPaymentCode == null) {
        break missingId;
      }

      id = R.id.ll_show_last_price;
      LinearLayout llShowLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (llShowLastPrice == null) {
        break missingId;
      }

      // The declared type of each local decides the cast applied to what findChildViewById
      // returns. A view that has a matching id but the wrong type fails with a ClassCastException
      // on this assignment instead of producing null.
      id = R.id.rl_price_scale;
      RelativeLayout rlPriceScale = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceScale == null) {
        break missingId;
      }

      id = R.id.sc_stock_warning;
      SwitchCompat scStockWarning = ViewBindings.findChildViewById(rootView, id);
      if (scStockWarning == null) {
        break missingId;
      }

      // Custom widgets such as SimpleActionBar and SettingJumpItem are looked up the same way as
      // platform views; only their id and declared type matter here.
      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      id = R.id.sj_scan_type;
      SettingJumpItem sjScanType = ViewBindings.findChildViewById(rootView, id);
      if (sjScanType == null) {
        break missingId;
      }

      id = R.id.sji_minimum_amount;
      SettingJumpItem sjiMinimumAmount = ViewBindings.findChildViewById(rootView, id);
      if (sjiMinimumAmount == null) {
        break missingId;
      }

      id = R.id.sji_receive_money_way;
      SettingJumpItem sjiReceiveMoneyWay = ViewBindings.findChildViewById(rootView, id);
      if (sjiReceiveMoneyWay == null) {
        break missingId;
      }

      id = R.id.sji_spec_place_order;
      SettingJumpItem sjiSpecPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (sjiSpecPlaceOrder == null) {
        break missingId;
      }

      id = R.id.sji_user_defined_price;
      SettingJumpItem sjiUserDefinedPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiUserDefinedPrice == null) {
        break missingId;
      }

      id = R.id.tb_eq_receivable;
      SwitchCompat tbEqReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tbEqReceivable == null) {
        break missingId;
      }

      id = R.id.tb_last_price;
      SwitchCompat tbLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tbLastPrice == null) {
        break missingId;
      }

      id = R.id.tb_last_price_over_cost;
      SwitchCompat tbLastPriceOverCost = ViewBindings.findChildViewById(rootView, id);
      if (tbLastPriceOverCost == null) {
        break missingId;
      }

      id = R.id.tb_last_price_unit;
      SwitchCompat tbLastPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tbLastPriceUnit == null) {
        break missingId;
      }

      id = R.id.tb_limited_price;
      SwitchCompat tbLimitedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tbLimitedPrice == null) {
        break missingId;
      }

      id = R.id.tb_open_scan_code_payment;
      SwitchCompat tbOpenScanCodePayment = ViewBindings.findChildViewById(rootView, id);
      if (tbOpenScanCodePayment == null) {
        break missingId;
      }

      id = R.id.tb_show_last_price;
      SwitchCompat tbShowLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tbShowLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_default_qty;
      TextView tvDefaultQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultQty == null) {
        break missingId;
      }

      id = R.id.tv_eq_receivable;
      TextView tvEqReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvEqReceivable == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded; the cast of rootView to LinearLayout
      // happens last, after every child check.
      return new ActivitySaleSettingsBinding((LinearLayout) rootView, cbGeneratePaymentCode,
          cbScanCustomerPaymentCode, ivDefaultQty, ivNext, llDefaultQty, llEqReceivable,
          llGeneratePaymentCode, llLastPriceOverCost, llLastPriceUnit, llLimitedPrice,
          llOpenScanCodePayment, llPrecedenceLastPrice, llScanCustomerPaymentCode, llShowLastPrice,
          rlPriceScale, scStockWarning, simpleActionbar, sjScanType, sjiMinimumAmount,
          sjiReceiveMoneyWay, sjiSpecPlaceOrder, sjiUserDefinedPrice, tbEqReceivable, tbLastPrice,
          tbLastPriceOverCost, tbLastPriceUnit, tbLimitedPrice, tbOpenScanCodePayment,
          tbShowLastPrice, tvDefaultQty, tvEqReceivable, tvOther, tvTitle);
    }
    // Converts the numeric id saved at the break into its full resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned in this case; the exception carries the name of the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
