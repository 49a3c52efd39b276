/*
 * Holds references to the views of the supplier list item: six LinearLayout groups, five
 * NumberTextView fields, two TextView fields, a BoldTextView for the name and a plain View.
 * inflate inflates R.layout.item_of_supplier and passes the result to bind, which resolves fifteen
 * child ids in a fixed order under a LinearLayout root. The first id with no matching view ends
 * binding with a NullPointerException that names it, so every public field of a returned binding
 * is non-null. All fields are final and are set once in the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfSupplierBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which is typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBalanceAndDebt;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDealTotalMoney;

  @NonNull
  public final LinearLayout llNearSale;

  @NonNull
  public final LinearLayout llStop;

  @NonNull
  public final LinearLayout llSupplyRecord;

  @NonNull
  public final NumberTextView tvBalance;

  @NonNull
  public final NumberTextView tvDealTotalMoney;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final NumberTextView tvNearSale;

  @NonNull
  public final NumberTextView tvPhone;

  @NonNull
  public final TextView tvPlaceOrder;

  @NonNull
  public final BoldTextView tvSupplierName;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewPlaceOrder;

  /**
   * Private, so bind is the only caller, and only after all fifteen lookups have returned views.
   */
  private ItemOfSupplierBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBalanceAndDebt, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDealTotalMoney, @NonNull LinearLayout llNearSale,
      @NonNull LinearLayout llStop, @NonNull LinearLayout llSupplyRecord,
      @NonNull NumberTextView tvBalance, @NonNull NumberTextView tvDealTotalMoney,
      @NonNull NumberTextView tvDebt, @NonNull TextView tvDesc, @NonNull NumberTextView tvNearSale,
      @NonNull NumberTextView tvPhone, @NonNull TextView tvPlaceOrder,
      @NonNull BoldTextView tvSupplierName, @NonNull View viewPlaceOrder) {
    this.rootView = rootView;
    this.llBalanceAndDebt = llBalanceAndDebt;
    this.llBottom = llBottom;
    this.llDealTotalMoney = llDealTotalMoney;
    this.llNearSale = llNearSale;
    this.llStop = llStop;
    this.llSupplyRecord = llSupplyRecord;
    this.tvBalance = tvBalance;
    this.tvDealTotalMoney = tvDealTotalMoney;
    this.tvDebt = tvDebt;
    this.tvDesc = tvDesc;
    this.tvNearSale = tvNearSale;
    this.tvPhone = tvPhone;
    this.tvPlaceOrder = tvPlaceOrder;
    this.tvSupplierName = tvSupplierName;
    this.viewPlaceOrder = viewPlaceOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root's layout_ attributes are dropped
   * because no container exists to build params from.
   */
  @NonNull
  public static ItemOfSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. Attaching is done afterwards by addView,
   * which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemOfSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result type comes from its variable. If the view under tv_supplier_name is not a
   * BoldTextView, that assignment throws ClassCastException rather than reaching the missing-view
   * message.
   */
  @NonNull
  public static ItemOfSupplierBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.ll_balance_and_debt;
      LinearLayout llBalanceAndDebt = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceAndDebt == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_deal_total_money;
      LinearLayout llDealTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (llDealTotalMoney == null) {
        break missingId;
      }

      id = R.id.ll_near_sale;
      LinearLayout llNearSale = ViewBindings.findChildViewById(rootView, id);
      if (llNearSale == null) {
        break missingId;
      }

      id = R.id.ll_stop;
      LinearLayout llStop = ViewBindings.findChildViewById(rootView, id);
      if (llStop == null) {
        break missingId;
      }

      id = R.id.ll_supply_record;
      LinearLayout llSupplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llSupplyRecord == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      NumberTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_deal_total_money;
      NumberTextView tvDealTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTotalMoney == null) {
        break missingId;
      }

      // R.id.tv_debt is the same id constant that ItemOfStockorderBinding uses. The lookup is
      // confined to the views under rootView, so the two layouts do not pick up each other's
      // views.
      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_near_sale;
      NumberTextView tvNearSale = ViewBindings.findChildViewById(rootView, id);
      if (tvNearSale == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      NumberTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_place_order;
      TextView tvPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceOrder == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      BoldTextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.view_place_order;
      View viewPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceOrder == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. Any other root class throws
      // ClassCastException here.
      return new ItemOfSupplierBinding((LinearLayout) rootView, llBalanceAndDebt, llBottom,
          llDealTotalMoney, llNearSale, llStop, llSupplyRecord, tvBalance, tvDealTotalMoney, tvDebt,
          tvDesc, tvNearSale, tvPhone, tvPlaceOrder, tvSupplierName, viewPlaceOrder);
    }
    // For example, if both ll_stop and tv_phone are absent, id equals R.id.ll_stop at the break,
    // so only that entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
