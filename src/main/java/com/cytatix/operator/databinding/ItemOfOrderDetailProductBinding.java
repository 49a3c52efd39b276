/*
 * Binds the order-detail product item layout, which holds images, grouped rows, a return-order
 * list and many text views for price, quantity, stock and remark data. inflate builds the view
 * tree from the layout and always passes it to bind. bind looks up each of the 35 child ids in the
 * order of the fields and constructs the binding only when every lookup succeeds. If any lookup
 * fails, it throws a NullPointerException that names the missing id, so every public field is
 * non-null on any instance that exists. The object only holds references and does no work of its
 * own.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.paifa.operator.R;

/**
 * Instances come only from bind, because the constructor is private; the inflate overloads also
 * route through bind.
 */
public final class ItemOfOrderDetailProductBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is distinct from the public field named
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final FrameLayout lyMask;

  @NonNull
  public final RelativeLayout rlProductImage;

  /**
   * A child LinearLayout whose id is root. It is not the view returned by getRoot, so these two
   * should not be mixed up when editing the layout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as the project's ScrollRecyclerView, so the view with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final ScrollRecyclerView rvReturnOrder;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvComboDetail;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExcludeStock;

  @NonNull
  public final TextView tvFastStockInfo;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGrossMargin;

  @NonNull
  public final TextView tvInbound;

  /**
   * Several fields are typed as BoldTextView or NumberTextView. The view with each matching id
   * must be of that class, or assigning the lookup result throws a ClassCastException.
   */
  @NonNull
  public final BoldTextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final BoldTextView tvQuantityUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final NumberTextView tvSaleNumber;

  @NonNull
  public final TextView tvSaleOff;

  @NonNull
  public final NumberTextView tvSalePrice;

  @NonNull
  public final BoldTextView tvSaleUnit;

  @NonNull
  public final TextView tvSent;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final BoldTextView tvSubUnitNumber;

  /**
   * Receives the views already checked by bind, in the same order as the fields. Adding a view
   * means changing the field list, this signature, the assignments and the call in bind together.
   */
  private ItemOfOrderDetailProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNext, @NonNull ImageView ivProductImage, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llCost, @NonNull LinearLayout llDetail, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llTitle, @NonNull FrameLayout lyMask,
      @NonNull RelativeLayout rlProductImage, @NonNull LinearLayout root,
      @NonNull ScrollRecyclerView rvReturnOrder, @NonNull TextView tvCombo,
      @NonNull TextView tvComboDetail, @NonNull TextView tvCost, @NonNull TextView tvDiscount,
      @NonNull TextView tvExcludeStock, @NonNull TextView tvFastStockInfo,
      @NonNull TextView tvGift, @NonNull TextView tvGrossMargin, @NonNull TextView tvInbound,
      @NonNull BoldTextView tvPriceSymbol, @NonNull TextView tvProductHint,
      @NonNull TextView tvProductName, @NonNull TextView tvProductSort,
      @NonNull BoldTextView tvQuantityUnit, @NonNull TextView tvRemark,
      @NonNull NumberTextView tvSaleNumber, @NonNull TextView tvSaleOff,
      @NonNull NumberTextView tvSalePrice, @NonNull BoldTextView tvSaleUnit,
      @NonNull TextView tvSent, @NonNull TextView tvSpec, @NonNull TextView tvSpecial,
      @NonNull BoldTextView tvSubUnitNumber) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivProductImage = ivProductImage;
    this.ivVideo = ivVideo;
    this.llCost = llCost;
    this.llDetail = llDetail;
    this.llPrice = llPrice;
    this.llRemark = llRemark;
    this.llTitle = llTitle;
    this.lyMask = lyMask;
    this.rlProductImage = rlProductImage;
    this.root = root;
    this.rvReturnOrder = rvReturnOrder;
    this.tvCombo = tvCombo;
    this.tvComboDetail = tvComboDetail;
    this.tvCost = tvCost;
    this.tvDiscount = tvDiscount;
    this.tvExcludeStock = tvExcludeStock;
    this.tvFastStockInfo = tvFastStockInfo;
    this.tvGift = tvGift;
    this.tvGrossMargin = tvGrossMargin;
    this.tvInbound = tvInbound;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvQuantityUnit = tvQuantityUnit;
    this.tvRemark = tvRemark;
    this.tvSaleNumber = tvSaleNumber;
    this.tvSaleOff = tvSaleOff;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleUnit = tvSaleUnit;
    this.tvSent = tvSent;
    this.tvSpec = tvSpec;
    this.tvSpecial = tvSpecial;
    this.tvSubUnitNumber = tvSubUnitNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ItemOfOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root is the freshly inflated top-level view, not the root field. attach is forced
    // to false while parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.item_of_order_detail_product, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere, as long as it matches this layout: each
   * id must exist under rootView with a compatible view class.
   */
  @NonNull
  public static ItemOfOrderDetailProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this block to the shared error path below. The
    // return inside the block is reached only when all 35 lookups succeed.
    missingId: {
      // id is overwritten before each lookup so that, on a break, it holds the id that was not
      // found. For example, if only tv_gift is missing, the first 17 lookups succeed and the error
      // names tv_gift.
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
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

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ly_mask;
      FrameLayout lyMask = ViewBindings.findChildViewById(rootView, id);
      if (lyMask == null) {
        break missingId;
      }

      id = R.id.rl_product_image;
      RelativeLayout rlProductImage = ViewBindings.findChildViewById(rootView, id);
      if (rlProductImage == null) {
        break missingId;
      }

      // This looks for a child whose id is root, beneath rootView. rootView itself is not the
      // target of this lookup.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // A found view of the wrong class does not produce null. It throws a ClassCastException on
      // assignment, so that case bypasses the missing-id message.
      id = R.id.rv_return_order;
      ScrollRecyclerView rvReturnOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvReturnOrder == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_combo_detail;
      TextView tvComboDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvComboDetail == null) {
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

      id = R.id.tv_exclude_stock;
      TextView tvExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (tvExcludeStock == null) {
        break missingId;
      }

      id = R.id.tv_fast_stock_info;
      TextView tvFastStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFastStockInfo == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gross_margin;
      TextView tvGrossMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossMargin == null) {
        break missingId;
      }

      id = R.id.tv_inbound;
      TextView tvInbound = ViewBindings.findChildViewById(rootView, id);
      if (tvInbound == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      BoldTextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_product_hint;
      TextView tvProductHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductHint == null) {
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

      id = R.id.tv_quantity_unit;
      BoldTextView tvQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityUnit == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sale_number;
      NumberTextView tvSaleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNumber == null) {
        break missingId;
      }

      id = R.id.tv_sale_off;
      TextView tvSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOff == null) {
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

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      // The last check. Once it passes, every local here is non-null and the binding can be built.
      id = R.id.tv_sub_unit_number;
      BoldTextView tvSubUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubUnitNumber == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a ConstraintLayout. The arguments must
      // stay in the constructor's parameter order, because many of them share the TextView type
      // and a swap would still compile.
      return new ItemOfOrderDetailProductBinding((ConstraintLayout) rootView, ivNext, ivProductImage,
          ivVideo, llCost, llDetail, llPrice, llRemark, llTitle, lyMask, rlProductImage, root,
          rvReturnOrder, tvCombo, tvComboDetail, tvCost, tvDiscount, tvExcludeStock, tvFastStockInfo,
          tvGift, tvGrossMargin, tvInbound, tvPriceSymbol, tvProductHint, tvProductName,
          tvProductSort, tvQuantityUnit, tvRemark, tvSaleNumber, tvSaleOff, tvSalePrice, tvSaleUnit,
          tvSent, tvSpec, tvSpecial, tvSubUnitNumber);
    }
    // Turns the failed numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the resource name, so a layout
    // that lacks an expected id fails here, when the binding is made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
