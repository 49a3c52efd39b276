/*
 * Inflates or binds the order-placing layout and gives typed, non-null access to its views: about
 * fifty widgets for quantity, price, discount, tax, batch, stock, warehouse, gift and remark, plus
 * a spec view. Both inflate overloads end in bind, which looks up every required id under the
 * root, in the order the fields are declared. The first id it cannot find stops the lookup and
 * raises a NullPointerException naming that id. Only when every lookup succeeds is the private
 * constructor called, so a returned instance never holds a null field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.paifa.operator.R;

/**
 * Each field is final and assigned exactly once in the constructor, so a binding stays tied to the
 * single view hierarchy that bind searched; inflate again to get a new hierarchy.
 */
public final class FragmentOrderplacingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its type is NestedScrollView because bind casts
   * the passed root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbGift;

  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivBatch;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPriceTitle;

  @NonNull
  public final ImageView ivPriceUnit;

  @NonNull
  public final ImageView ivQtyUnit;

  @NonNull
  public final ImageView ivTax;

  @NonNull
  public final ImageView ivWarehouseDrop;

  /**
   * These three are typed as plain View, so a view of any class with these ids passes the lookup
   * in bind.
   */
  @NonNull
  public final View lineExtra;

  @NonNull
  public final View lineGift;

  @NonNull
  public final View lineSpec;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llBoardPrice;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceTitle;

  @NonNull
  public final LinearLayout llPriceUnit;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSelectBatch;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final LinearLayout llTaxSwitch;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * Each declared type must match the element in the layout, since bind assigns the lookup result
   * straight to this type; here rlAuxQty is a RelativeLayout while rlDiscount and rlPrice are
   * LinearLayout, and a mismatch fails with ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout rlAuxQty;

  @NonNull
  public final LinearLayout rlDiscount;

  @NonNull
  public final LinearLayout rlPrice;

  @NonNull
  public final OrderPlacingSpecView spec;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvDiscountSymbol;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyTotal;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSalePriceTitle;

  @NonNull
  public final TextView tvSelectBatch;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotalStock;

  private FragmentOrderplacingBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox cbGift,
      @NonNull NumberEditTextView etAuxQty, @NonNull NumberEditTextView etDiscount,
      @NonNull EditText etEmpty, @NonNull NumberEditTextView etPrice,
      @NonNull NumberEditTextView etQty, @NonNull ImageView ivBatch, @NonNull ImageView ivHistory,
      @NonNull ImageView ivPriceTitle, @NonNull ImageView ivPriceUnit,
      @NonNull ImageView ivQtyUnit, @NonNull ImageView ivTax,
      @NonNull ImageView ivWarehouseDrop, @NonNull View lineExtra, @NonNull View lineGift,
      @NonNull View lineSpec, @NonNull LinearLayout llAddRemark, @NonNull LinearLayout llBatch,
      @NonNull LinearLayout llBoardPrice, @NonNull LinearLayout llGift,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriceTitle,
      @NonNull LinearLayout llPriceUnit, @NonNull LinearLayout llQty,
      @NonNull LinearLayout llQtyUnit, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSelectBatch, @NonNull LinearLayout llStock,
      @NonNull LinearLayout llTax, @NonNull LinearLayout llTaxSwitch,
      @NonNull LinearLayout llWarehouse, @NonNull RelativeLayout rlAuxQty,
      @NonNull LinearLayout rlDiscount, @NonNull LinearLayout rlPrice,
      @NonNull OrderPlacingSpecView spec, @NonNull TextView tvAuxQtyTitle,
      @NonNull TextView tvAuxQtyUnit, @NonNull TextView tvBatch,
      @NonNull TextView tvDiscountSymbol, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvQtyTitle,
      @NonNull TextView tvQtyTotal, @NonNull TextView tvQtyUnit, @NonNull TextView tvRemark,
      @NonNull TextView tvSalePriceTitle, @NonNull TextView tvSelectBatch,
      @NonNull TextView tvTax, @NonNull TextView tvTotalStock) {
    this.rootView = rootView;
    this.cbGift = cbGift;
    this.etAuxQty = etAuxQty;
    this.etDiscount = etDiscount;
    this.etEmpty = etEmpty;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.ivBatch = ivBatch;
    this.ivHistory = ivHistory;
    this.ivPriceTitle = ivPriceTitle;
    this.ivPriceUnit = ivPriceUnit;
    this.ivQtyUnit = ivQtyUnit;
    this.ivTax = ivTax;
    this.ivWarehouseDrop = ivWarehouseDrop;
    this.lineExtra = lineExtra;
    this.lineGift = lineGift;
    this.lineSpec = lineSpec;
    this.llAddRemark = llAddRemark;
    this.llBatch = llBatch;
    this.llBoardPrice = llBoardPrice;
    this.llGift = llGift;
    this.llPrice = llPrice;
    this.llPriceTitle = llPriceTitle;
    this.llPriceUnit = llPriceUnit;
    this.llQty = llQty;
    this.llQtyUnit = llQtyUnit;
    this.llRemark = llRemark;
    this.llSelectBatch = llSelectBatch;
    this.llStock = llStock;
    this.llTax = llTax;
    this.llTaxSwitch = llTaxSwitch;
    this.llWarehouse = llWarehouse;
    this.rlAuxQty = rlAuxQty;
    this.rlDiscount = rlDiscount;
    this.rlPrice = rlPrice;
    this.spec = spec;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvBatch = tvBatch;
    this.tvDiscountSymbol = tvDiscountSymbol;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyTotal = tvQtyTotal;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemark = tvRemark;
    this.tvSalePriceTitle = tvSalePriceTitle;
    this.tvSelectBatch = tvSelectBatch;
    this.tvTax = tvTax;
    this.tvTotalStock = tvTotalStock;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, so
    // the caller sets sizing when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because
    // inflating with attach set returns the parent rather than the new root, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_orderplacing, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the root is added
    // before bind runs, so if bind then fails the view is left attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderplacingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The labeled block is left only by a break or by the return; falling past its end means a
    // lookup failed, and the label does not clash with the local String of the same name below,
    // since Java keeps labels and variables apart.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; with
      // several ids missing, the first in this order is reported, e.g. if cb_gift and tv_tax are
      // both absent the error names cb_gift.
      id = R.id.cb_gift;
      // findChildViewById searches the descendants of rootView but not rootView itself, returns
      // null when no match exists, and its generic result is cast to the declared local type on
      // assignment.
      CheckBox cbGift = ViewBindings.findChildViewById(rootView, id);
      if (cbGift == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_discount;
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_batch;
      ImageView ivBatch = ViewBindings.findChildViewById(rootView, id);
      if (ivBatch == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_price_title;
      ImageView ivPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTitle == null) {
        break missingId;
      }

      id = R.id.iv_price_unit;
      ImageView ivPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUnit == null) {
        break missingId;
      }

      id = R.id.iv_qty_unit;
      ImageView ivQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyUnit == null) {
        break missingId;
      }

      id = R.id.iv_tax;
      ImageView ivTax = ViewBindings.findChildViewById(rootView, id);
      if (ivTax == null) {
        break missingId;
      }

      id = R.id.iv_warehouse_drop;
      ImageView ivWarehouseDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouseDrop == null) {
        break missingId;
      }

      id = R.id.line_extra;
      View lineExtra = ViewBindings.findChildViewById(rootView, id);
      if (lineExtra == null) {
        break missingId;
      }

      id = R.id.line_gift;
      View lineGift = ViewBindings.findChildViewById(rootView, id);
      if (lineGift == null) {
        break missingId;
      }

      id = R.id.line_spec;
      View lineSpec = ViewBindings.findChildViewById(rootView, id);
      if (lineSpec == null) {
        break missingId;
      }

      id = R.id.ll_add_remark;
      LinearLayout llAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemark == null) {
        break missingId;
      }

      id = R.id.ll_batch;
      LinearLayout llBatch = ViewBindings.findChildViewById(rootView, id);
      if (llBatch == null) {
        break missingId;
      }

      id = R.id.ll_board_price;
      LinearLayout llBoardPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBoardPrice == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_title;
      LinearLayout llPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPriceTitle == null) {
        break missingId;
      }

      id = R.id.ll_price_unit;
      LinearLayout llPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llPriceUnit == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_qty_unit;
      LinearLayout llQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llQtyUnit == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_select_batch;
      LinearLayout llSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (llSelectBatch == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.ll_tax;
      LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.ll_tax_switch;
      LinearLayout llTaxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llTaxSwitch == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.rl_aux_qty;
      RelativeLayout rlAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAuxQty == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      LinearLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_price;
      LinearLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      // The custom spec view is found the same way as the stock widgets; the layout must declare
      // it with this exact class or a subclass of it.
      id = R.id.spec;
      OrderPlacingSpecView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_title;
      TextView tvAuxQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_discount_symbol;
      TextView tvDiscountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountSymbol == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_qty_title;
      TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty_total;
      TextView tvQtyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTotal == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_title;
      TextView tvSalePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_batch;
      TextView tvSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      // This is the last required lookup; once it passes, every local is non-null and the binding
      // can be built.
      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      // Casting the root assumes the view came from the order-placing layout; a root of another
      // class throws ClassCastException here, after every lookup has already passed.
      return new FragmentOrderplacingBinding((NestedScrollView) rootView, cbGift, etAuxQty,
          etDiscount, etEmpty, etPrice, etQty, ivBatch, ivHistory, ivPriceTitle, ivPriceUnit,
          ivQtyUnit, ivTax, ivWarehouseDrop, lineExtra, lineGift, lineSpec, llAddRemark, llBatch,
          llBoardPrice, llGift, llPrice, llPriceTitle, llPriceUnit, llQty, llQtyUnit, llRemark,
          llSelectBatch, llStock, llTax, llTaxSwitch, llWarehouse, rlAuxQty, rlDiscount, rlPrice,
          spec, tvAuxQtyTitle, tvAuxQtyUnit, tvBatch, tvDiscountSymbol, tvDiscountTitle, tvPrice,
          tvPriceUnit, tvQtyTitle, tvQtyTotal, tvQtyUnit, tvRemark, tvSalePriceTitle, tvSelectBatch,
          tvTax, tvTotalStock);
    }
    // Reached only through a break; getResourceName gives the id in package:type/entry form, so
    // the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes out through both inflate overloads to the caller
    // with no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
