/*
 * Binds the views of one inflated layout to typed, final fields so that screen code can reach them
 * without repeated lookups. Callers either use inflate, which inflates the layout resource and
 * then hands off to bind, or call bind directly on a view that is already inflated. bind resolves
 * each child by its resource id in a fixed order. Only when every lookup succeeds does it pass
 * them all to the private constructor; the first missing id stops the process with an exception
 * that names that id. The resulting object never changes and holds its root as a LinearLayout,
 * which getRoot returns.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

/**
 * Holds references only and does not own or detach the views. Instances come only from bind,
 * because the constructor is private.
 */
public final class ActivityClearCustomerDebtBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is assigned once in the constructor from a non-null lookup in
   * bind, which is why each can be marked NonNull.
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
  public final RoundedImageView ivUserHead;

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
  public final LinearLayout llStore;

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
  public final NumberTextView tvCustomerBalance;

  @NonNull
  public final BoldTextView tvCustomerName;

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
  public final TextView tvStoreName;

  @NonNull
  public final NumberTextView tvUseBalance;

  /**
   * Parameter order must match the argument order in bind exactly. Several neighbouring parameters
   * share a type, such as the runs of LinearLayout and TextView, so a swap would still compile but
   * would wire fields to the wrong views.
   */
  private ActivityClearCustomerDebtBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBalance,
      @NonNull CheckBox cbPrint, @NonNull NumberEditTextView etMoney, @NonNull ImageView ivDiscount,
      @NonNull ImageView ivRemark, @NonNull RoundedImageView ivUserHead, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llDiscount, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llPayTime, @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llUseBalance, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvChooseOrder, @NonNull TextView tvClear, @NonNull BoldTextView tvConfirm,
      @NonNull NumberTextView tvCustomerBalance, @NonNull BoldTextView tvCustomerName,
      @NonNull NumberTextView tvDebt, @NonNull TextView tvDebtTitle, @NonNull NumberTextView tvNeedPay,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayTypeName, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvResidueBalance, @NonNull TextView tvStoreName,
      @NonNull NumberTextView tvUseBalance) {
    // There is no validation here, because bind has already rejected any null before calling the
    // constructor.
    this.rootView = rootView;
    this.cbBalance = cbBalance;
    this.cbPrint = cbPrint;
    this.etMoney = etMoney;
    this.ivDiscount = ivDiscount;
    this.ivRemark = ivRemark;
    this.ivUserHead = ivUserHead;
    this.llBalance = llBalance;
    this.llClear = llClear;
    this.llDiscount = llDiscount;
    this.llOrder = llOrder;
    this.llPayTime = llPayTime;
    this.llPayTypeName = llPayTypeName;
    this.llStore = llStore;
    this.llUseBalance = llUseBalance;
    this.rlRemark = rlRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.topBar = topBar;
    this.tvChooseOrder = tvChooseOrder;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvCustomerBalance = tvCustomerBalance;
    this.tvCustomerName = tvCustomerName;
    this.tvDebt = tvDebt;
    this.tvDebtTitle = tvDebtTitle;
    this.tvNeedPay = tvNeedPay;
    this.tvPayTime = tvPayTime;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvResidueBalance = tvResidueBalance;
    this.tvStoreName = tvStoreName;
    this.tvUseBalance = tvUseBalance;
  }

  /**
   * Meets the ViewBinding contract with a return type narrowed to LinearLayout, which the cast in
   * bind guarantees.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for views that have no parent yet. Layout parameters on the layout's root
   * element are resolved without a parent, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityClearCustomerDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityClearCustomerDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so that LayoutInflater returns the layout's own
    // root rather than parent; with true it would return parent, and bind would then search from
    // the wrong view. Passing parent still lets its layout parameters apply to the root.
    View root = inflater.inflate(R.layout.activity_clear_customer_debt, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as attaching during inflation,
      // while root keeps pointing at the inflated view.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, whether it came from inflate or was
   * inflated elsewhere. rootView itself must be a LinearLayout, or the cast before construction
   * fails with ClassCastException.
   */
  @NonNull
  public static ActivityClearCustomerDebtBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to the throw below.
    int id;
    // The labeled block serves as a single exit for failures. Its last statement returns, so the
    // code after the block runs only after a break.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that failed. For
      // example, if cb_print is absent, id equals R.id.cb_print and the message names that
      // resource.
      id = R.id.cb_balance;
      // findChildViewById searches beneath rootView; a null result means no view with this id
      // exists there.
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

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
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

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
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
      // Custom widget types go through the same generic lookup, and the result is cast only on
      // assignment. A view of another class under this id would therefore fail with
      // ClassCastException rather than break out.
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

      id = R.id.tv_customer_balance;
      NumberTextView tvCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBalance == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      BoldTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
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

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // This is the last lookup. Adding a required view means adding a lookup here, a field, a
      // constructor parameter and an argument in the matching position.
      id = R.id.tv_use_balance;
      NumberTextView tvUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBalance == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned non-null.
      return new ActivityClearCustomerDebtBinding((LinearLayout) rootView, cbBalance, cbPrint,
          etMoney, ivDiscount, ivRemark, ivUserHead, llBalance, llClear, llDiscount, llOrder,
          llPayTime, llPayTypeName, llStore, llUseBalance, rlRemark, rvRemarkImage, topBar,
          tvChooseOrder, tvClear, tvConfirm, tvCustomerBalance, tvCustomerName, tvDebt, tvDebtTitle,
          tvNeedPay, tvPayTime, tvPayTypeName, tvRemark, tvRemarkTitle, tvResidueBalance, tvStoreName,
          tvUseBalance);
    }
    // Turns the numeric id into its full resource name so that the error message is readable; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which is unchecked, so neither bind nor inflate needs to
    // declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
