/*
 * Binds the children of R.layout.adapter_return_product_item to typed public fields: a select
 * checkbox and its container, a NumberEditTextView with the ivAdd and ivSubduction images beside
 * it, price and name texts, a RecyclerView, and a Barrier. Both inflate overloads inflate the
 * layout and hand the root to bind. bind checks twenty IDs in alphabetical order and throws at the
 * first one missing. The twenty-first field, swipeLayout, is the root itself, so it and getRoot
 * return the same ConstraintLayout. The private constructor then stores every view once.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

/**
 * Only bind creates instances, so every field of an existing binding refers to a view found in the
 * hierarchy passed to bind.
 */
public final class AdapterReturnProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn view. bind still requires one under
   * br_bottom, like any other child.
   */
  @NonNull
  public final Barrier brBottom;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final NumberEditTextView etRefundQty;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivSubduction;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProductQty;

  @NonNull
  public final RecyclerView rvSkuList;

  /**
   * Filled by casting the root, not by an ID search, so this field and getRoot always return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout swipeLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final BoldTextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvRefundStats;

  @NonNull
  public final TextView tvRefundUnit;

  @NonNull
  public final TextView tvSaleNumber;

  @NonNull
  public final NumberTextView tvSalePrice;

  @NonNull
  public final BoldTextView tvSaleUnit;

  private AdapterReturnProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brBottom, @NonNull CheckBox cbSelect,
      @NonNull NumberEditTextView etRefundQty, @NonNull FrameLayout flSelect,
      @NonNull ImageView ivAdd, @NonNull ImageView ivProductImage,
      @NonNull ImageView ivSubduction, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llProductQty, @NonNull RecyclerView rvSkuList,
      @NonNull ConstraintLayout swipeLayout, @NonNull TextView tvDesc, @NonNull TextView tvGift,
      @NonNull BoldTextView tvPriceSymbol, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSort, @NonNull TextView tvRefundStats,
      @NonNull TextView tvRefundUnit, @NonNull TextView tvSaleNumber,
      @NonNull NumberTextView tvSalePrice, @NonNull BoldTextView tvSaleUnit) {
    this.rootView = rootView;
    this.brBottom = brBottom;
    this.cbSelect = cbSelect;
    this.etRefundQty = etRefundQty;
    this.flSelect = flSelect;
    this.ivAdd = ivAdd;
    this.ivProductImage = ivProductImage;
    this.ivSubduction = ivSubduction;
    this.llPrice = llPrice;
    this.llProductQty = llProductQty;
    this.rvSkuList = rvSkuList;
    this.swipeLayout = swipeLayout;
    this.tvDesc = tvDesc;
    this.tvGift = tvGift;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvRefundStats = tvRefundStats;
    this.tvRefundUnit = tvRefundUnit;
    this.tvSaleNumber = tvSaleNumber;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleUnit = tvSaleUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReturnProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReturnProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true: the parent only supplies layout params,
    // and addView below attaches the view. Passing true with a null parent fails at that addView
    // call.
    View root = inflater.inflate(R.layout.adapter_return_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw here: NullPointerException if the layout lacks a required ID, or
    // ClassCastException if its root is not a ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static AdapterReturnProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // The labeled block turns every failed lookup into a single jump to the exception code after
    // it. The return inside is reached only when all twenty IDs resolve.
    missingId: {
      id = R.id.br_bottom;
      Barrier brBottom = ViewBindings.findChildViewById(rootView, id);
      if (brBottom == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.et_refund_qty;
      NumberEditTextView etRefundQty = ViewBindings.findChildViewById(rootView, id);
      if (etRefundQty == null) {
        break missingId;
      }

      id = R.id.fl_select;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_subduction;
      ImageView ivSubduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSubduction == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_product_qty;
      LinearLayout llProductQty = ViewBindings.findChildViewById(rootView, id);
      if (llProductQty == null) {
        break missingId;
      }

      id = R.id.rv_sku_list;
      RecyclerView rvSkuList = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuList == null) {
        break missingId;
      }

      // The root is cast here, after the first ten lookups from br_bottom through rv_sku_list. If
      // the root is not a ConstraintLayout, ClassCastException is thrown at this point and the
      // remaining ten IDs are never checked.
      ConstraintLayout swipeLayout = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      BoldTextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_sort;
      TextView tvProductSort = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSort == null) {
        break missingId;
      }

      id = R.id.tv_refund_stats;
      TextView tvRefundStats = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundStats == null) {
        break missingId;
      }

      id = R.id.tv_refund_unit;
      TextView tvRefundUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundUnit == null) {
        break missingId;
      }

      id = R.id.tv_sale_number;
      TextView tvSaleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNumber == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      NumberTextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_unit;
      BoldTextView tvSaleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleUnit == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so the root field and
      // swipeLayout refer to one view.
      return new AdapterReturnProductItemBinding((ConstraintLayout) rootView, brBottom, cbSelect,
          etRefundQty, flSelect, ivAdd, ivProductImage, ivSubduction, llPrice, llProductQty,
          rvSkuList, swipeLayout, tvDesc, tvGift, tvPriceSymbol, tvProductName, tvProductSort,
          tvRefundStats, tvRefundUnit, tvSaleNumber, tvSalePrice, tvSaleUnit);
    }
    // id names the lookup that failed, since each step sets it before searching. For example, if
    // tv_refund_unit and tv_sale_price are both missing, sixteen lookups pass, the break happens
    // at tv_refund_unit, and only that ID's full resource name appears in the message.
    // tv_sale_price is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
