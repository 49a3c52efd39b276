/*
 * Binds the stock checkout screen's layout to typed references for its child views. The inflate
 * overloads turn the layout resource into a view tree and can add it to a parent, then pass the
 * root to bind. bind looks up each required child by id, in a fixed order. If every lookup
 * succeeds, it builds one holder that keeps all the views. Otherwise it throws an exception that
 * names the first id not found. Callers read the views through the public final fields and the
 * root through getRoot, and since the fields are set once, a binding always refers to the same
 * inflated tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. Instances come only from bind, through inflate or a direct call.
 */
public final class ActivityStockCheckoutBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a LinearLayout because bind casts it. It is returned
   * unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final CheckBox cbCloudPrint;

  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final NumberEditTextView etReceivable;

  @NonNull
  public final NumberEditTextView etReceived;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivExpensesPayable;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPayTypeIcon;

  /**
   * Plain View fields such as this one and lineBottom accept any view class under their id,
   * because bind looks them up as View.
   */
  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llCloudPrint;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llExpensesPayable;

  @NonNull
  public final LinearLayout llLastDebt;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llReceivableEt;

  @NonNull
  public final LinearLayout llReceived;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSupplierBalance;

  @NonNull
  public final LinearLayout llSupplierInfo;

  @NonNull
  public final LinearLayout llTotalMoney;

  /**
   * ScrollRecyclerView is a project widget, so the view under this id must be that class or a
   * subclass of it, not a plain RecyclerView.
   */
  @NonNull
  public final ScrollRecyclerView rvExpensesPayable;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final SettingJumpItem sjHandler;

  @NonNull
  public final SettingJumpItem sjOther;

  @NonNull
  public final SettingJumpItem sjStockOrderDate;

  @NonNull
  public final SettingJumpItem sjWarehouse;

  /**
   * Looked up under R.id.tb_supplier_balance and typed as SwitchCompat, so the layout must place a
   * SwitchCompat or a subclass there.
   */
  @NonNull
  public final SwitchCompat tbSupplierBalance;

  @NonNull
  public final TextView tvAllInStock;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvBatchInStock;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpensesPayable;

  @NonNull
  public final TextView tvInt;

  /**
   * A NumberTextView rather than a plain TextView, like tvUseBalanceValue, so the matching layout
   * entries must use that widget class.
   */
  @NonNull
  public final NumberTextView tvLastDebt;

  @NonNull
  public final TextView tvLastDebtTitle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResidueBalance;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final NumberTextView tvUseBalanceValue;

  /**
   * Private, so the only way to build a binding is through bind, which has already confirmed that
   * no argument is null. The parameter order must match the argument order at the call in bind.
   * Adding a view means adding a field, a parameter, an assignment here, and a lookup in bind.
   */
  private ActivityStockCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CheckBox cbCloudPrint,
      @NonNull CheckBox cbPrint, @NonNull NumberEditTextView etReceivable,
      @NonNull NumberEditTextView etReceived, @NonNull ImageView ivDiscount,
      @NonNull ImageView ivExpensesPayable, @NonNull ImageView ivHistory,
      @NonNull ImageView ivPayTypeIcon, @NonNull View keyboardBottomLine, @NonNull View lineBottom,
      @NonNull LinearLayout llAddRemark, @NonNull LinearLayout llCloudPrint,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llExpensesPayable,
      @NonNull LinearLayout llLastDebt, @NonNull LinearLayout llPayType,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llReceivableEt,
      @NonNull LinearLayout llReceived, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSupplierBalance, @NonNull LinearLayout llSupplierInfo,
      @NonNull LinearLayout llTotalMoney, @NonNull ScrollRecyclerView rvExpensesPayable,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull SettingJumpItem sjHandler,
      @NonNull SettingJumpItem sjOther, @NonNull SettingJumpItem sjStockOrderDate,
      @NonNull SettingJumpItem sjWarehouse, @NonNull SwitchCompat tbSupplierBalance,
      @NonNull TextView tvAllInStock, @NonNull TextView tvAvailableBalance,
      @NonNull TextView tvBatchInStock, @NonNull TextView tvDiscount,
      @NonNull TextView tvExpensesPayable, @NonNull TextView tvInt,
      @NonNull NumberTextView tvLastDebt, @NonNull TextView tvLastDebtTitle,
      @NonNull TextView tvPayType, @NonNull TextView tvRemark, @NonNull TextView tvResidueBalance,
      @NonNull TextView tvSave, @NonNull TextView tvSupplierName, @NonNull TextView tvTotalMoney,
      @NonNull NumberTextView tvUseBalanceValue) {
    // The constructor only stores references and does no checks, so it relies on bind's null
    // checks. Each field points at the live view inside the inflated tree.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbCloudPrint = cbCloudPrint;
    this.cbPrint = cbPrint;
    this.etReceivable = etReceivable;
    this.etReceived = etReceived;
    this.ivDiscount = ivDiscount;
    this.ivExpensesPayable = ivExpensesPayable;
    this.ivHistory = ivHistory;
    this.ivPayTypeIcon = ivPayTypeIcon;
    this.keyboardBottomLine = keyboardBottomLine;
    this.lineBottom = lineBottom;
    this.llAddRemark = llAddRemark;
    this.llCloudPrint = llCloudPrint;
    this.llDiscount = llDiscount;
    this.llExpensesPayable = llExpensesPayable;
    this.llLastDebt = llLastDebt;
    this.llPayType = llPayType;
    this.llPrint = llPrint;
    this.llReceivableEt = llReceivableEt;
    this.llReceived = llReceived;
    this.llRemark = llRemark;
    this.llSupplierBalance = llSupplierBalance;
    this.llSupplierInfo = llSupplierInfo;
    this.llTotalMoney = llTotalMoney;
    this.rvExpensesPayable = rvExpensesPayable;
    this.rvRemarkImage = rvRemarkImage;
    this.sjHandler = sjHandler;
    this.sjOther = sjOther;
    this.sjStockOrderDate = sjStockOrderDate;
    this.sjWarehouse = sjWarehouse;
    this.tbSupplierBalance = tbSupplierBalance;
    this.tvAllInStock = tvAllInStock;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvBatchInStock = tvBatchInStock;
    this.tvDiscount = tvDiscount;
    this.tvExpensesPayable = tvExpensesPayable;
    this.tvInt = tvInt;
    this.tvLastDebt = tvLastDebt;
    this.tvLastDebtTitle = tvLastDebtTitle;
    this.tvPayType = tvPayType;
    this.tvRemark = tvRemark;
    this.tvResidueBalance = tvResidueBalance;
    this.tvSave = tvSave;
    this.tvSupplierName = tvSupplierName;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUseBalanceValue = tvUseBalanceValue;
  }

  /**
   * Returns the same LinearLayout that was given to bind. When inflate was called without
   * attaching, the caller is the one who places this root, for example as the activity's content
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater does not resolve the root element's layout_ attributes against any container.
   */
  @NonNull
  public static ActivityStockCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, then binds it. The parent, when given, is used by the inflater to build
   * layout params for the root.
   */
  @NonNull
  public static ActivityStockCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the inflater never attaches the view itself and
    // always returns the layout's own root. If it did attach, it would return the parent instead,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_stock_checkout, parent, false);
    // Attaching is done by hand after inflation. A true flag therefore needs a non-null parent, or
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and fails on the first id it cannot find. The
   * lookups run in the same order as the constructor's parameters, from actionBar through
   * tvUseBalanceValue.
   */
  @NonNull
  public static ActivityStockCheckoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Labeled block: each break jumps past the return straight to the exception code below. The
    // variable id still holds the id that was being looked up, so the message can name it.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById is generic, and its result is typed by this variable's declaration. A
      // view that exists under the id but has an unrelated class fails with ClassCastException at
      // this assignment, not with the missing-view message.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cb_cloud_print;
      CheckBox cbCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudPrint == null) {
        break missingId;
      }

      id = R.id.cb_print;
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.et_receivable;
      NumberEditTextView etReceivable = ViewBindings.findChildViewById(rootView, id);
      if (etReceivable == null) {
        break missingId;
      }

      id = R.id.et_received;
      NumberEditTextView etReceived = ViewBindings.findChildViewById(rootView, id);
      if (etReceived == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_expenses_payable;
      ImageView ivExpensesPayable = ViewBindings.findChildViewById(rootView, id);
      if (ivExpensesPayable == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_pay_type_icon;
      ImageView ivPayTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTypeIcon == null) {
        break missingId;
      }

      // Only presence is checked for this View and the next one, so any view class under these ids
      // satisfies bind.
      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_add_remark;
      LinearLayout llAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemark == null) {
        break missingId;
      }

      id = R.id.ll_cloud_print;
      LinearLayout llCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (llCloudPrint == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_expenses_payable;
      LinearLayout llExpensesPayable = ViewBindings.findChildViewById(rootView, id);
      if (llExpensesPayable == null) {
        break missingId;
      }

      id = R.id.ll_last_debt;
      LinearLayout llLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (llLastDebt == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_receivable_et;
      LinearLayout llReceivableEt = ViewBindings.findChildViewById(rootView, id);
      if (llReceivableEt == null) {
        break missingId;
      }

      id = R.id.ll_received;
      LinearLayout llReceived = ViewBindings.findChildViewById(rootView, id);
      if (llReceived == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_supplier_balance;
      LinearLayout llSupplierBalance = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierBalance == null) {
        break missingId;
      }

      id = R.id.ll_supplier_info;
      LinearLayout llSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierInfo == null) {
        break missingId;
      }

      id = R.id.ll_total_money;
      LinearLayout llTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (llTotalMoney == null) {
        break missingId;
      }

      // Example of the failure path: if every view before this one is found but
      // rv_expenses_payable is absent, the break leaves id equal to R.id.rv_expenses_payable. The
      // exception then ends in that id's entry name.
      id = R.id.rv_expenses_payable;
      ScrollRecyclerView rvExpensesPayable = ViewBindings.findChildViewById(rootView, id);
      if (rvExpensesPayable == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.sj_handler;
      SettingJumpItem sjHandler = ViewBindings.findChildViewById(rootView, id);
      if (sjHandler == null) {
        break missingId;
      }

      id = R.id.sj_other;
      SettingJumpItem sjOther = ViewBindings.findChildViewById(rootView, id);
      if (sjOther == null) {
        break missingId;
      }

      id = R.id.sj_stock_order_date;
      SettingJumpItem sjStockOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (sjStockOrderDate == null) {
        break missingId;
      }

      id = R.id.sj_warehouse;
      SettingJumpItem sjWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjWarehouse == null) {
        break missingId;
      }

      // A view found under this id that is not a SwitchCompat stops bind with ClassCastException,
      // even though every earlier lookup succeeded.
      id = R.id.tb_supplier_balance;
      SwitchCompat tbSupplierBalance = ViewBindings.findChildViewById(rootView, id);
      if (tbSupplierBalance == null) {
        break missingId;
      }

      id = R.id.tv_all_in_stock;
      TextView tvAllInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInStock == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_batch_in_stock;
      TextView tvBatchInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchInStock == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_expenses_payable;
      TextView tvExpensesPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvExpensesPayable == null) {
        break missingId;
      }

      id = R.id.tv_int;
      TextView tvInt = ViewBindings.findChildViewById(rootView, id);
      if (tvInt == null) {
        break missingId;
      }

      // Typed as NumberTextView, unlike the neighboring tvLastDebtTitle, which is a plain
      // TextView. Swapping their widget classes in the layout would break this assignment.
      id = R.id.tv_last_debt;
      NumberTextView tvLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebt == null) {
        break missingId;
      }

      id = R.id.tv_last_debt_title;
      TextView tvLastDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_residue_balance;
      TextView tvResidueBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueBalance == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means all the required views were
      // found and are non-null.
      id = R.id.tv_use_balance_value;
      NumberTextView tvUseBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBalanceValue == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout, or it throws ClassCastException.
      // Several arguments share a type, such as the many TextViews and LinearLayouts, so putting
      // them in the wrong order would compile but bind the wrong views. The order must track the
      // constructor exactly.
      return new ActivityStockCheckoutBinding((LinearLayout) rootView, actionBar, cbCloudPrint,
          cbPrint, etReceivable, etReceived, ivDiscount, ivExpensesPayable, ivHistory, ivPayTypeIcon,
          keyboardBottomLine, lineBottom, llAddRemark, llCloudPrint, llDiscount, llExpensesPayable,
          llLastDebt, llPayType, llPrint, llReceivableEt, llReceived, llRemark, llSupplierBalance,
          llSupplierInfo, llTotalMoney, rvExpensesPayable, rvRemarkImage, sjHandler, sjOther,
          sjStockOrderDate, sjWarehouse, tbSupplierBalance, tvAllInStock, tvAvailableBalance,
          tvBatchInStock, tvDiscount, tvExpensesPayable, tvInt, tvLastDebt, tvLastDebtTitle,
          tvPayType, tvRemark, tvResidueBalance, tvSave, tvSupplierName, tvTotalMoney,
          tvUseBalanceValue);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // resource name, in the form package:id/entry. For a missing tv_save, the message ends with
    // id/tv_save, which points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
