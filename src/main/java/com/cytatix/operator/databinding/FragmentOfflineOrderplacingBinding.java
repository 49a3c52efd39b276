/*
 * Gives direct, typed references to the views in the fragment_offline_orderplacing layout, so
 * callers do not have to look them up one at a time. A caller either inflates the layout with one
 * of the two inflate methods, which pass the new tree on to bind, or hands a tree it already has
 * straight to bind. bind looks up every required child by id in a fixed order. If one is absent,
 * bind stops at that one and throws an exception that names it. If all are present, bind builds
 * one immutable instance whose fields all point into that single tree, and getRoot returns the
 * scroll view at its top.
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

public final class FragmentOfflineOrderplacingBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. It is private and reachable only through getRoot, and the
   * cast in bind requires the tree's root to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and is set once by the constructor. bind never passes null
   * for any of them, so callers can use them without null checks for as long as they hold this
   * instance.
   */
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
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPriceTitle;

  @NonNull
  public final ImageView ivPriceUnit;

  @NonNull
  public final ImageView ivQtyUnit;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineGift;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llPriceTitle;

  @NonNull
  public final LinearLayout llPriceUnit;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final RelativeLayout rlAuxQty;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final OrderPlacingSpecView specView;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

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

  /**
   * The constructor is private, so instances come only from bind. It only stores the references it
   * is given and checks nothing, relying on bind to have found each one.
   */
  private FragmentOfflineOrderplacingBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbGift, @NonNull NumberEditTextView etAuxQty,
      @NonNull NumberEditTextView etDiscount, @NonNull EditText etEmpty,
      @NonNull NumberEditTextView etPrice, @NonNull NumberEditTextView etQty,
      @NonNull ImageView ivHistory, @NonNull ImageView ivPriceTitle,
      @NonNull ImageView ivPriceUnit, @NonNull ImageView ivQtyUnit, @NonNull View lineGift,
      @NonNull LinearLayout llAddRemark, @NonNull LinearLayout llGift,
      @NonNull LinearLayout llPriceTitle, @NonNull LinearLayout llPriceUnit,
      @NonNull LinearLayout llQty, @NonNull LinearLayout llQtyUnit, @NonNull RelativeLayout rlAuxQty,
      @NonNull RelativeLayout rlDiscount, @NonNull RelativeLayout rlPrice,
      @NonNull OrderPlacingSpecView specView, @NonNull TextView tvAuxQtyTitle,
      @NonNull TextView tvAuxQtyUnit, @NonNull TextView tvDiscountSymbol,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvQtyTitle, @NonNull TextView tvQtyTotal, @NonNull TextView tvQtyUnit,
      @NonNull TextView tvRemark, @NonNull TextView tvSalePriceTitle) {
    this.rootView = rootView;
    this.cbGift = cbGift;
    this.etAuxQty = etAuxQty;
    this.etDiscount = etDiscount;
    this.etEmpty = etEmpty;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.ivHistory = ivHistory;
    this.ivPriceTitle = ivPriceTitle;
    this.ivPriceUnit = ivPriceUnit;
    this.ivQtyUnit = ivQtyUnit;
    this.lineGift = lineGift;
    this.llAddRemark = llAddRemark;
    this.llGift = llGift;
    this.llPriceTitle = llPriceTitle;
    this.llPriceUnit = llPriceUnit;
    this.llQty = llQty;
    this.llQtyUnit = llQtyUnit;
    this.rlAuxQty = rlAuxQty;
    this.rlDiscount = rlDiscount;
    this.rlPrice = rlPrice;
    this.specView = specView;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvDiscountSymbol = tvDiscountSymbol;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyTotal = tvQtyTotal;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemark = tvRemark;
    this.tvSalePriceTitle = tvSalePriceTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This returns the same scroll view that bind received, not a copy, so changes to it show up
    // in the live layout.
    return rootView;
  }

  @NonNull
  public static FragmentOfflineOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere. The
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, and bind needs that root. A non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_offline_orderplacing, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineOrderplacingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so control falls to the throw after the block. The return inside the block runs only when
    // all thirty-two lookups succeed.
    missingId: {
      id = R.id.cb_gift;
      // findChildViewById searches the children of rootView and returns null when none of them
      // carries the id. Its generic result is cast to the declared type on assignment, so a view
      // of another class under this id throws ClassCastException here rather than taking the
      // missing-view path.
      CheckBox cbGift = ViewBindings.findChildViewById(rootView, id);
      if (cbGift == null) {
        break missingId;
      }

      // For example, if cb_gift is found but no child carries et_aux_qty, id equals
      // R.id.et_aux_qty when the break runs. The message then names that entry, and none of the
      // later lookups run.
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

      // This is a plain EditText, unlike the NumberEditTextView fields around it, so any
      // number-specific behaviour those fields have does not apply to it.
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

      id = R.id.line_gift;
      View lineGift = ViewBindings.findChildViewById(rootView, id);
      if (lineGift == null) {
        break missingId;
      }

      id = R.id.ll_add_remark;
      LinearLayout llAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemark == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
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

      id = R.id.rl_aux_qty;
      RelativeLayout rlAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAuxQty == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      // Only presence and type are checked for this view. Nothing else about it is read or changed
      // during binding.
      id = R.id.spec_view;
      OrderPlacingSpecView specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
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

      // This is the last lookup, so reaching the return below means none of the thirty-two breaks
      // fired. If several views are missing, the lookup order decides which one gets reported.
      id = R.id.tv_sale_price_title;
      TextView tvSalePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a NestedScrollView. Any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentOfflineOrderplacingBinding((NestedScrollView) rootView, cbGift, etAuxQty,
          etDiscount, etEmpty, etPrice, etQty, ivHistory, ivPriceTitle, ivPriceUnit, ivQtyUnit,
          lineGift, llAddRemark, llGift, llPriceTitle, llPriceUnit, llQty, llQtyUnit, rlAuxQty,
          rlDiscount, rlPrice, specView, tvAuxQtyTitle, tvAuxQtyUnit, tvDiscountSymbol,
          tvDiscountTitle, tvPrice, tvPriceUnit, tvQtyTitle, tvQtyTotal, tvQtyUnit, tvRemark,
          tvSalePriceTitle);
    }
    // This is reached only through a break. getResourceName turns the last id tried into its full
    // package:type/entry name, and it throws Resources.NotFoundException instead if that id is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull promise, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
