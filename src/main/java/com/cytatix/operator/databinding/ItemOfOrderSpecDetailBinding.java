/*
 * Binds the item_of_order_spec_detail layout to typed fields under a LinearLayout root. The layout
 * has sixteen required children: an image, three LinearLayout groups, a RecyclerView and eleven
 * text views of three classes. inflate turns the layout into a view tree, optionally adds it to a
 * parent, and hands it to bind. bind resolves every child by ID in declaration order and
 * constructs the instance only if all sixteen are present. The first lookup that returns null
 * stops the search and produces a NullPointerException naming that resource. Each field keeps the
 * exact class the lookup was cast to, so callers use BoldTextView and NumberTextView members
 * directly.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfOrderSpecDetailBinding implements ViewBinding {
  /**
   * The object getRoot returns. bind casts the incoming view to LinearLayout, so a tree whose top
   * element is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSkuImage;

  /**
   * llCost, llDetail and llPrice are container rows held as LinearLayout. Callers reach their
   * contents through the separate text fields, not through these groups.
   */
  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Only the RecyclerView itself is bound here. Nothing in this class sets a layout manager or
   * adapter on it.
   */
  @NonNull
  public final RecyclerView rvBatch;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGrossMargin;

  @NonNull
  public final BoldTextView tvPriceSymbol;

  @NonNull
  public final BoldTextView tvQuantityUnit;

  @NonNull
  public final NumberTextView tvSaleNumber;

  @NonNull
  public final NumberTextView tvSalePrice;

  @NonNull
  public final BoldTextView tvSaleUnit;

  @NonNull
  public final TextView tvSent;

  @NonNull
  public final TextView tvSkuRemark;

  @NonNull
  public final TextView tvSpec;

  private ItemOfOrderSpecDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSkuImage, @NonNull LinearLayout llCost, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llPrice, @NonNull RecyclerView rvBatch, @NonNull TextView tvCost,
      @NonNull TextView tvDiscount, @NonNull TextView tvGrossMargin,
      @NonNull BoldTextView tvPriceSymbol, @NonNull BoldTextView tvQuantityUnit,
      @NonNull NumberTextView tvSaleNumber, @NonNull NumberTextView tvSalePrice,
      @NonNull BoldTextView tvSaleUnit, @NonNull TextView tvSent, @NonNull TextView tvSkuRemark,
      @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.ivSkuImage = ivSkuImage;
    this.llCost = llCost;
    this.llDetail = llDetail;
    this.llPrice = llPrice;
    this.rvBatch = rvBatch;
    this.tvCost = tvCost;
    this.tvDiscount = tvDiscount;
    this.tvGrossMargin = tvGrossMargin;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvQuantityUnit = tvQuantityUnit;
    this.tvSaleNumber = tvSaleNumber;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleUnit = tvSaleUnit;
    this.tvSent = tvSent;
    this.tvSkuRemark = tvSkuRemark;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOrderSpecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderSpecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs,
    // instead of the parent. The parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is invoked on it.
    View root = inflater.inflate(R.layout.item_of_order_spec_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderSpecDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before every lookup, so a break leaves it on the child that failed. For
    // example, if the first nine children resolve but tv_quantity_unit does not, the message names
    // tv_quantity_unit and the remaining six are never searched.
    missingId: {
      id = R.id.iv_sku_image;
      ImageView ivSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuImage == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rv_batch;
      // The generic lookup casts to RecyclerView on assignment. Any other view class under
      // rv_batch throws ClassCastException before the null check runs.
      RecyclerView rvBatch = ViewBindings.findChildViewById(rootView, id);
      if (rvBatch == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_gross_margin;
      TextView tvGrossMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossMargin == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      // tv_price_symbol, tv_quantity_unit and tv_sale_unit must be BoldTextView instances in the
      // layout. An ordinary TextView under these IDs would fail this cast rather than take the
      // missing-view path.
      BoldTextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_quantity_unit;
      BoldTextView tvQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityUnit == null) {
        break missingId;
      }

      id = R.id.tv_sale_number;
      // tv_sale_number and tv_sale_price are likewise cast to NumberTextView, so the layout must
      // declare that class for both.
      NumberTextView tvSaleNumber = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_sent;
      TextView tvSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSent == null) {
        break missingId;
      }

      id = R.id.tv_sku_remark;
      TextView tvSkuRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuRemark == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new ItemOfOrderSpecDetailBinding((LinearLayout) rootView, ivSkuImage, llCost, llDetail,
          llPrice, rvBatch, tvCost, tvDiscount, tvGrossMargin, tvPriceSymbol, tvQuantityUnit,
          tvSaleNumber, tvSalePrice, tvSaleUnit, tvSent, tvSkuRemark, tvSpec);
    }
    // After a break, getResourceName turns the stored numeric ID into its package:type/entry name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
