/*
 * Gives typed references to a layout rooted in a LinearLayout and to twenty views inside it, so
 * callers read fields instead of looking views up by id. Both inflate overloads end in bind, which
 * finds every required id in a fixed order and only then calls the private constructor. If any id
 * is absent, bind throws with that id's resource name, so an instance exists only when all twenty
 * views were found. bind can also be called on its own for a view tree inflated elsewhere. Every
 * field is final and set once, and the class keeps no other state.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.paifa.operator.R;

public final class ActivityStockOrderPayBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed through getRoot(). bind casts the root to LinearLayout, so
   * binding a root of any other class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field's declared type must match the view that carries its id in the layout. If
   * the class there differs, the assignment in bind throws ClassCastException instead of returning
   * null.
   */
  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final SwitchCompat scBalance;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDebtTitle;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSupplierBalance;

  @NonNull
  public final BoldTextView tvSupplierName;

  @NonNull
  public final NumberTextView tvSupplierPhone;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The constructor only stores the references.
   */
  private ActivityStockOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etMoney, @NonNull ImageView ivRemark,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llPayTime,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llWarehouse,
      @NonNull RelativeLayout rlRemark, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SwitchCompat scBalance, @NonNull NumberTextView tvDebt,
      @NonNull TextView tvDebtTitle, @NonNull BoldTextView tvOk, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTypeName, @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvSupplierBalance, @NonNull BoldTextView tvSupplierName,
      @NonNull NumberTextView tvSupplierPhone, @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivRemark = ivRemark;
    this.llBalance = llBalance;
    this.llPayTime = llPayTime;
    this.llPayTypeName = llPayTypeName;
    this.llWarehouse = llWarehouse;
    this.rlRemark = rlRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.scBalance = scBalance;
    this.tvDebt = tvDebt;
    this.tvDebtTitle = tvDebtTitle;
    this.tvOk = tvOk;
    this.tvPayTime = tvPayTime;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSupplierBalance = tvSupplierBalance;
    this.tvSupplierName = tvSupplierName;
    this.tvSupplierPhone = tvSupplierPhone;
    this.tvWarehouseName = tvWarehouseName;
  }

  /**
   * Returns the same root object on every call; this is the view to pass to setContentView or to
   * add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityStockOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because that branch calls addView
   * on it.
   */
  @NonNull
  public static ActivityStockOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's own root, which bind
    // needs, and not the parent. With a non-null parent, the inflater still uses it to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_stock_order_pay, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach, but
    // keeps root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets every failed lookup jump to one shared error path below it.
   */
  @NonNull
  public static ActivityStockOrderPayBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order and the first null ends the block. A layout
      // missing both tv_debt and tv_ok therefore reports only tv_debt.
      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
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

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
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

      id = R.id.sc_balance;
      SwitchCompat scBalance = ViewBindings.findChildViewById(rootView, id);
      if (scBalance == null) {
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

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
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

      id = R.id.tv_supplier_balance;
      TextView tvSupplierBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierBalance == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      BoldTextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_supplier_phone;
      NumberTextView tvSupplierPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierPhone == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ActivityStockOrderPayBinding((LinearLayout) rootView, etMoney, ivRemark,
          llBalance, llPayTime, llPayTypeName, llWarehouse, rlRemark, rvRemarkImage, scBalance,
          tvDebt, tvDebtTitle, tvOk, tvPayTime, tvPayTypeName, tvRemark, tvRemarkTitle,
          tvSupplierBalance, tvSupplierName, tvSupplierPhone, tvWarehouseName);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // so the message names the missing entry, such as id/tv_debt, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch. A layout that lacks a required view
    // fails here at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
