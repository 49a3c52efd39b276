/*
 * Gives typed access to the views of the item_of_stock_order_product layout, whose root is a
 * ConstraintLayout holding two Barriers, a BatchDateView, two ImageViews and many TextViews. Both
 * inflate overloads end in bind, and bind can also be called on a view that is already inflated.
 * bind looks up all twenty required children under the root and stops at the first one that is
 * absent. It then throws a NullPointerException that carries that view's resource name. A binding
 * is therefore built only when the whole layout is present.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

public final class ItemOfStockOrderProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers can work with constraints
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers, not visible content, yet bind requires them like any
   * other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierDiscount;

  @NonNull
  public final Barrier barrierNum;

  /**
   * findChildViewById returns whatever view type the assignment asks for, so if the view with the
   * batch_view id is not a BatchDateView, bind throws a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final BatchDateView batchView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStockState;

  @NonNull
  public final TextView tvUnitPriceSymbol;

  @NonNull
  public final TextView tvUnitSymbol;

  /**
   * Takes the root plus twenty views in field order, matching the call at the end of bind. Adding
   * or removing a view means changing the field, this signature, the assignment and that call
   * together.
   */
  private ItemOfStockOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDiscount, @NonNull Barrier barrierNum,
      @NonNull BatchDateView batchView, @NonNull ImageView ivImg, @NonNull ImageView ivVideo,
      @NonNull TextView tvAssistUnit, @NonNull TextView tvAttr, @NonNull TextView tvDiscount,
      @NonNull TextView tvGift, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvNumText, @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol,
      @NonNull TextView tvProductHint, @NonNull TextView tvProductSort, @NonNull TextView tvRemark,
      @NonNull TextView tvStockState, @NonNull TextView tvUnitPriceSymbol,
      @NonNull TextView tvUnitSymbol) {
    this.rootView = rootView;
    this.barrierDiscount = barrierDiscount;
    this.barrierNum = barrierNum;
    this.batchView = batchView;
    this.ivImg = ivImg;
    this.ivVideo = ivVideo;
    this.tvAssistUnit = tvAssistUnit;
    this.tvAttr = tvAttr;
    this.tvDiscount = tvDiscount;
    this.tvGift = tvGift;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNumText = tvNumText;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductHint = tvProductHint;
    this.tvProductSort = tvProductSort;
    this.tvRemark = tvRemark;
    this.tvStockState = tvStockState;
    this.tvUnitPriceSymbol = tvUnitPriceSymbol;
    this.tvUnitSymbol = tvUnitSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfStockOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfStockOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit that container, and attaching is
    // done by hand below. When attachToParent is true the parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_of_stock_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfStockOrderProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, starting with the barriers. With barrier_discount
      // present and barrier_num absent, the block is left while id still holds R.id.barrier_num,
      // so that is the name in the exception even if later views are missing too.
      id = R.id.barrier_discount;
      Barrier barrierDiscount = ViewBindings.findChildViewById(rootView, id);
      if (barrierDiscount == null) {
        break missingId;
      }

      id = R.id.barrier_num;
      Barrier barrierNum = ViewBindings.findChildViewById(rootView, id);
      if (barrierNum == null) {
        break missingId;
      }

      id = R.id.batch_view;
      BatchDateView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_product_hint;
      TextView tvProductHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductHint == null) {
        break missingId;
      }

      id = R.id.tv_product_sort;
      TextView tvProductSort = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSort == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_stock_state;
      TextView tvStockState = ViewBindings.findChildViewById(rootView, id);
      if (tvStockState == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_symbol;
      TextView tvUnitPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_unit_symbol;
      TextView tvUnitSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSymbol == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout; a layout with another root
      // class throws a ClassCastException here after all lookups have passed.
      return new ItemOfStockOrderProductBinding((ConstraintLayout) rootView, barrierDiscount,
          barrierNum, batchView, ivImg, ivVideo, tvAssistUnit, tvAttr, tvDiscount, tvGift, tvName,
          tvNum, tvNumText, tvPrice, tvPriceSymbol, tvProductHint, tvProductSort, tvRemark,
          tvStockState, tvUnitPriceSymbol, tvUnitSymbol);
    }
    // Reached only through a break, when id holds the first missing view's id. getResourceName
    // turns that number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
