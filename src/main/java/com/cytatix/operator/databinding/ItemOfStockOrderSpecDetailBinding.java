/*
 * Gives typed access to the views of the item_of_stock_order_spec_detail layout: a
 * ConstraintLayout holding a BatchDateView, an ImageView and five TextViews. Both inflate
 * overloads end in bind, which looks up each required child by id. bind throws a
 * NullPointerException that names the first child it cannot find, so every field of a built
 * binding is set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

public final class ItemOfStockOrderSpecDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatchDateView batchView;

  @NonNull
  public final ImageView ivSkuImage;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkuRemark;

  @NonNull
  public final TextView tvSpec;

  /**
   * Private so that instances come only from bind, once all seven lookups have succeeded.
   */
  private ItemOfStockOrderSpecDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatchDateView batchView, @NonNull ImageView ivSkuImage, @NonNull TextView tvDiscount,
      @NonNull TextView tvNumber, @NonNull TextView tvPrice, @NonNull TextView tvSkuRemark,
      @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.batchView = batchView;
    this.ivSkuImage = ivSkuImage;
    this.tvDiscount = tvDiscount;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvSkuRemark = tvSkuRemark;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfStockOrderSpecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfStockOrderSpecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params for that container without attaching it.
    // When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_of_stock_order_spec_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfStockOrderSpecDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the failing view. If batch_view and
      // iv_sku_image are found but tv_discount is not, the message names the tv_discount resource.
      id = R.id.batch_view;
      BatchDateView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.iv_sku_image;
      ImageView ivSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuImage == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // The given view must be a ConstraintLayout or this cast throws a ClassCastException.
      return new ItemOfStockOrderSpecDetailBinding((ConstraintLayout) rootView, batchView,
          ivSkuImage, tvDiscount, tvNumber, tvPrice, tvSkuRemark, tvSpec);
    }
    // getResourceName gives the package:type/name form of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
