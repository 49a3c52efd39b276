/*
 * Wraps the activity_clear_supplier_debt layout so callers reach its views through typed fields
 * instead of repeated id lookups. Either inflate method builds the view tree from that layout and
 * hands the root to bind. bind looks up every required child by id in a fixed order and stops at
 * the first one it cannot find. Only when all twenty-nine child views are found does bind call the
 * private constructor, which stores them in final fields; otherwise bind throws a
 * NullPointerException naming the missing id. The root must be a LinearLayout, because bind casts
 * it to one.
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

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityClearSupplierDebtBinding implements ViewBinding {
  /**
   * The view that bind received, returned unchanged by getRoot and typed as LinearLayout because
   * bind casts it to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is non-null after construction, because bind reaches the
   * constructor only after each lookup returned a view. Being final, each field keeps pointing at
   * the same view for the binding's lifetime.
   */
  @NonNull
  public final CheckBox cbBalance;

  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llUseBalance;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvChooseOrder;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDebtTitle;

  @NonNull
  public final NumberTextView tvNeedPay;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvResidueBalance;

  @NonNull
  public final NumberTextView tvSupplierBalance;

  @NonNull
  public final BoldTextView tvSupplierName;

  @NonNull
  public final NumberTextView tvUseBalance;

  /**
   * Private so that instances come only from bind, which guarantees each argument is a view it
   * found. The argument order must match the call in bind: many parameters share a type, so a
   * swapped pair would still compile.
   */
  private ActivityClearSupplierDebtBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBalance, @NonNull CheckBox cbPrint, @NonNull NumberEditTextView etMoney,
      @NonNull ImageView ivDiscount, @NonNull ImageView ivRemark, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llPayTime,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llUseBalance,
      @NonNull RelativeLayout rlRemark, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvChooseOrder, @NonNull TextView tvClear,
      @NonNull BoldTextView tvConfirm, @NonNull NumberTextView tvDebt,
      @NonNull TextView tvDebtTitle, @NonNull NumberTextView tvNeedPay,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayTypeName, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvResidueBalance,
      @NonNull NumberTextView tvSupplierBalance, @NonNull BoldTextView tvSupplierName,
      @NonNull NumberTextView tvUseBalance) {
    this.rootView = rootView;
    this.cbBalance = cbBalance;
    this.cbPrint = cbPrint;
    this.etMoney = etMoney;
    this.ivDiscount = ivDiscount;
    this.ivRemark = ivRemark;
    this.llBalance = llBalance;
    this.llClear = llClear;
    this.llDiscount = llDiscount;
    this.llOrder = llOrder;
    this.llPayTime = llPayTime;
    this.llPayTypeName = llPayTypeName;
    this.llUseBalance = llUseBalance;
    this.rlRemark = rlRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.topBar = topBar;
    this.tvChooseOrder = tvChooseOrder;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvDebt = tvDebt;
    this.tvDebtTitle = tvDebtTitle;
    this.tvNeedPay = tvNeedPay;
    this.tvPayTime = tvPayTime;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvResidueBalance = tvResidueBalance;
    this.tvSupplierBalance = tvSupplierBalance;
    this.tvSupplierName = tvSupplierName;
    this.tvUseBalance = tvUseBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearSupplierDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearSupplierDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets LayoutInflater build layout params suited to parent
    // without attaching the view yet. Attachment, if requested, happens in the next step, so bind
    // always receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_clear_supplier_debt, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearSupplierDebtBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, then breaks out of this block on a null result, so after the
    // block id names the first missing view. For example, if both et_money and tv_debt are absent,
    // the exception reports et_money, because it is checked third and tv_debt nineteenth.
    missingId: {
      id = R.id.cb_balance;
      // The result is assigned to the declared widget type by generic inference. If a view with
      // this id exists but has another class, the assignment throws ClassCastException rather than
      // breaking out of the block.
      CheckBox cbBalance = ViewBindings.findChildViewById(rootView, id);
      if (cbBalance == null) {
        break missingId;
      }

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

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_name;
      LinearLayout llPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeName == null) {
        break missingId;
      }

      id = R.id.ll_use_balance;
      LinearLayout llUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (llUseBalance == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_order;
      TextView tvChooseOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOrder == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_debt_title;
      TextView tvDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      NumberTextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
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

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_residue_balance;
      TextView tvResidueBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueBalance == null) {
        break missingId;
      }

      id = R.id.tv_supplier_balance;
      NumberTextView tvSupplierBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierBalance == null) {
        break missingId;
      }

      id = R.id.tv_Supplier_name;
      BoldTextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_use_balance;
      NumberTextView tvUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBalance == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityClearSupplierDebtBinding((LinearLayout) rootView, cbBalance, cbPrint,
          etMoney, ivDiscount, ivRemark, llBalance, llClear, llDiscount, llOrder, llPayTime,
          llPayTypeName, llUseBalance, rlRemark, rvRemarkImage, topBar, tvChooseOrder, tvClear,
          tvConfirm, tvDebt, tvDebtTitle, tvNeedPay, tvPayTime, tvPayTypeName, tvRemark,
          tvRemarkTitle, tvResidueBalance, tvSupplierBalance, tvSupplierName, tvUseBalance);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns it into
    // a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a layout that lacks a required id fail at
    // bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
