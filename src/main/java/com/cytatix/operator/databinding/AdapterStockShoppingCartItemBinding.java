/*
 * Wraps one inflated cart-item layout and exposes its child views as final fields, so callers
 * reach them without repeated lookups. Either inflate overload inflates the layout resource and
 * hands the new view to bind. bind looks up every required child by id and builds the instance
 * through the private constructor. The root must be a SwipeMenuLayout, which is stored both as
 * rootView and as swipeLayout. A missing child aborts binding with a NullPointerException that
 * names the resource, so a half-filled binding is never returned.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

/**
 * Instances are immutable holders: every field is assigned once by the private constructor, and
 * bind is the only place that calls it.
 */
public final class AdapterStockShoppingCartItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as swipeLayout, because bind passes the one cast
   * root for both.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AddSubView addSubView;

  @NonNull
  public final AddSubView addSubViewAux;

  @NonNull
  public final Barrier barrierAux;

  @NonNull
  public final Barrier barrierImg;

  @NonNull
  public final BatchDateView bdBatchDate;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llMultipleChoice;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSameProductOrder;

  /**
   * A ConstraintLayout found by the id root beneath the swipe layout; it is not the object getRoot
   * returns, so code that needs the whole item view must use getRoot instead.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Not looked up by id: bind casts the layout root itself into this field.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLastInStock;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplierMark;

  /**
   * Private so that instances only come from bind, after every view has been found; the argument
   * order must match the call in bind exactly, since many parameters share the type TextView and a
   * swap would still compile.
   */
  private AdapterStockShoppingCartItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AddSubView addSubView, @NonNull AddSubView addSubViewAux,
      @NonNull Barrier barrierAux, @NonNull Barrier barrierImg, @NonNull BatchDateView bdBatchDate,
      @NonNull TextView empty, @NonNull ImageView ivProductImage, @NonNull ImageView ivSelect,
      @NonNull ImageView ivVideo, @NonNull View lineRemark, @NonNull LinearLayout llDel,
      @NonNull LinearLayout llMultipleChoice, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llSameProductOrder, @NonNull ConstraintLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvAuxUnit, @NonNull TextView tvDiscount,
      @NonNull TextView tvGift, @NonNull TextView tvLastInStock, @NonNull TextView tvMoneySymbol,
      @NonNull TextView tvNum, @NonNull NumberTextView tvPrice, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductHint, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSort, @NonNull TextView tvProductUnit, @NonNull TextView tvRemark,
      @NonNull TextView tvSupplierMark) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.barrierAux = barrierAux;
    this.barrierImg = barrierImg;
    this.bdBatchDate = bdBatchDate;
    this.empty = empty;
    this.ivProductImage = ivProductImage;
    this.ivSelect = ivSelect;
    this.ivVideo = ivVideo;
    this.lineRemark = lineRemark;
    this.llDel = llDel;
    this.llMultipleChoice = llMultipleChoice;
    this.llPrice = llPrice;
    this.llSameProductOrder = llSameProductOrder;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvAuxUnit = tvAuxUnit;
    this.tvDiscount = tvDiscount;
    this.tvGift = tvGift;
    this.tvLastInStock = tvLastInStock;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvProductUnit = tvProductUnit;
    this.tvRemark = tvRemark;
    this.tvSupplierMark = tvSupplierMark;
  }

  /**
   * Returns the SwipeMenuLayout passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the layout attributes on the root element are not turned into layout params,
   * so prefer the three-argument form when a parent exists.
   */
  @NonNull
  public static AdapterStockShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new layout root rather than parent, so bind
    // always receives the item view; parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_stock_shopping_cart_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
      // is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and returns a fully populated binding, or
   * throws; rootView must be an inflated adapter_stock_shopping_cart_item layout whose root is a
   * SwipeMenuLayout.
   */
  @NonNull
  public static AdapterStockShoppingCartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so when a lookup returns null and breaks
    // out, the code after the block names exactly that view. For example, if tv_gift is absent, id
    // equals R.id.tv_gift and the message names it, even if later views are also missing.
    missingId: {
      id = R.id.add_sub_view;
      AddSubView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.add_sub_view_aux;
      AddSubView addSubViewAux = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAux == null) {
        break missingId;
      }

      id = R.id.barrier_aux;
      Barrier barrierAux = ViewBindings.findChildViewById(rootView, id);
      if (barrierAux == null) {
        break missingId;
      }

      id = R.id.barrier_img;
      Barrier barrierImg = ViewBindings.findChildViewById(rootView, id);
      if (barrierImg == null) {
        break missingId;
      }

      id = R.id.bd_batch_date;
      BatchDateView bdBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (bdBatchDate == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_multiple_choice;
      LinearLayout llMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleChoice == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_same_product_order;
      LinearLayout llSameProductOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSameProductOrder == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of any other type throws
      // ClassCastException here, before the remaining lookups run.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_last_in_stock;
      TextView tvLastInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvLastInStock == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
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

      id = R.id.tv_product_unit;
      TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_supplier_mark;
      TextView tvSupplierMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierMark == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null, matching the
      // @NonNull fields.
      return new AdapterStockShoppingCartItemBinding((SwipeMenuLayout) rootView, addSubView,
          addSubViewAux, barrierAux, barrierImg, bdBatchDate, empty, ivProductImage, ivSelect,
          ivVideo, lineRemark, llDel, llMultipleChoice, llPrice, llSameProductOrder, root,
          swipeLayout, tvAuxUnit, tvDiscount, tvGift, tvLastInStock, tvMoneySymbol, tvNum, tvPrice,
          tvProductAttr, tvProductHint, tvProductName, tvProductSort, tvProductUnit, tvRemark,
          tvSupplierMark);
    }
    // Runs only after a break; turns the numeric id into its package:type/name resource name so
    // the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, consistent with the @NonNull fields that could not be
    // filled; callers see it at bind or inflate time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
