/*
 * Binds the activity_customer_refund layout to twenty-three typed child views plus a LinearLayout
 * root, so code using it avoids its own findViewById calls and casts. Both inflate overloads
 * funnel into bind, which is also the entry point when a view tree already exists. bind resolves
 * every child by id in a fixed order and stops at the first id not found, throwing a
 * NullPointerException with that id's resource name. An instance is built only when every view was
 * found, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.TriangleView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCustomerRefundBinding implements ViewBinding {
  /**
   * The inflated or supplied root, cast to LinearLayout by bind. Callers reach it only via
   * getRoot; the children are the public fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every other public view field, this one is assigned once by the constructor from a value
   * bind has already checked for null, so it stays non-null and unchanged for the binding's
   * lifetime.
   */
  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final NumberEditTextView etGive;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final TriangleView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llReceiptHint;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final RelativeLayout lyMaxTip;

  @NonNull
  public final SettingJumpItem sjiStore;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final NumberTextView tvBalance;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final NumberTextView tvGiveCharge;

  @NonNull
  public final TextView tvMaxHint;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final NumberTextView tvRealCharge;

  @NonNull
  public final TextView tvRealChargeTitle;

  @NonNull
  public final NumberTextView tvRefundTotal;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStore;

  /**
   * Private, so bind alone creates instances, and only after all its lookups succeed. The
   * arguments in bind's return statement are positional. Adjacent parameters such as the four
   * LinearLayout ones, or the NumberTextView and TextView pairs, share types, so reordering one
   * side without the other would compile yet bind the wrong views.
   */
  private ActivityCustomerRefundBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrint, @NonNull NumberEditTextView etGive,
      @NonNull NumberEditTextView etMoney, @NonNull TriangleView ivArrow, @NonNull ImageView ivClose,
      @NonNull ImageView ivHistory, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llReceiptHint,
      @NonNull LinearLayout llRemark, @NonNull RelativeLayout lyMaxTip,
      @NonNull SettingJumpItem sjiStore, @NonNull SimpleActionBar topBar,
      @NonNull NumberTextView tvBalance, @NonNull TextView tvCustomerName,
      @NonNull NumberTextView tvGiveCharge, @NonNull TextView tvMaxHint,
      @NonNull TextView tvPayTypeName, @NonNull NumberTextView tvRealCharge,
      @NonNull TextView tvRealChargeTitle, @NonNull NumberTextView tvRefundTotal,
      @NonNull TextView tvRemark, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.cbPrint = cbPrint;
    this.etGive = etGive;
    this.etMoney = etMoney;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivHistory = ivHistory;
    this.llBalance = llBalance;
    this.llPayTypeName = llPayTypeName;
    this.llReceiptHint = llReceiptHint;
    this.llRemark = llRemark;
    this.lyMaxTip = lyMaxTip;
    this.sjiStore = sjiStore;
    this.topBar = topBar;
    this.tvBalance = tvBalance;
    this.tvCustomerName = tvCustomerName;
    this.tvGiveCharge = tvGiveCharge;
    this.tvMaxHint = tvMaxHint;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRealCharge = tvRealCharge;
    this.tvRealChargeTitle = tvRealChargeTitle;
    this.tvRefundTotal = tvRefundTotal;
    this.tvRemark = tvRemark;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than the
    // parent, which is what bind must receive. The parent is still passed so the inflater can
    // create layout params for the root; attaching happens in the next step if requested.
    View root = inflater.inflate(R.layout.activity_customer_refund, parent, false);
    // With attachToParent true, parent must not be null, because addView is invoked on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before looking the view up. A break out of this labeled
    // block therefore leaves id set to the first id that was not found. For example, if everything
    // through ll_remark resolves but ly_max_tip does not, the block ends with id equal to
    // R.id.ly_max_tip, and sji_store and later ids are never searched.
    missingId: {
      id = R.id.cb_print;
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

      id = R.id.iv_arrow;
      // The lookup result is assigned straight to TriangleView. A view of an incompatible class
      // under iv_arrow would raise a ClassCastException at this point rather than reach the
      // missing-id path.
      TriangleView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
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

      id = R.id.ly_max_tip;
      // This lookup expects a RelativeLayout, while the other containers are LinearLayout. The
      // layout must declare ly_max_tip with a class assignable to RelativeLayout, or the
      // assignment fails with a ClassCastException.
      RelativeLayout lyMaxTip = ViewBindings.findChildViewById(rootView, id);
      if (lyMaxTip == null) {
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

      id = R.id.tv_balance;
      NumberTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_give_charge;
      NumberTextView tvGiveCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveCharge == null) {
        break missingId;
      }

      id = R.id.tv_max_hint;
      TextView tvMaxHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHint == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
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

      id = R.id.tv_refund_total;
      NumberTextView tvRefundTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTotal == null) {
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

      // Reached only after all twenty-three views were found. The cast requires the root passed to
      // bind to be a LinearLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-id error.
      return new ActivityCustomerRefundBinding((LinearLayout) rootView, cbPrint, etGive, etMoney,
          ivArrow, ivClose, ivHistory, llBalance, llPayTypeName, llReceiptHint, llRemark, lyMaxTip,
          sjiStore, topBar, tvBalance, tvCustomerName, tvGiveCharge, tvMaxHint, tvPayTypeName,
          tvRealCharge, tvRealChargeTitle, tvRefundTotal, tvRemark, tvStore);
    }
    // Runs only after a break. getResourceName maps the failing id to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only that one id is reported, even if later ones
    // are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
