/*
 * Gives typed access to the twelve required children of the adapter_stock_product_detail_header
 * layout under a RelativeLayout root. inflate creates the tree, optionally adds it to a parent,
 * and hands it to bind. bind looks each child up by id in declaration order and throws, naming the
 * first id with no matching view. A returned binding therefore has every field set, and getRoot
 * returns the RelativeLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterStockProductDetailHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is only cast to RelativeLayout at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All child fields are set from lookups in bind before the private constructor runs, so none is
   * null.
   */
  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivVideo;

  /**
   * findChildViewById is generic, so assigning its result to RelativeLayout in bind casts it. A
   * view of another class under ly_root_price or rl_title throws ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final RelativeLayout lyRootPrice;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockAssist;

  @NonNull
  public final TextView tvStockFlow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with references already checked for null.
   */
  private AdapterStockProductDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull ImageView ivMultiple, @NonNull ImageView ivVideo, @NonNull RelativeLayout lyRootPrice,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvProductAttr, @NonNull TextView tvStock,
      @NonNull TextView tvStockAssist, @NonNull TextView tvStockFlow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivMultiple = ivMultiple;
    this.ivVideo = ivVideo;
    this.lyRootPrice = lyRootPrice;
    this.rlTitle = rlTitle;
    this.tvProductAttr = tvProductAttr;
    this.tvStock = tvStock;
    this.tvStockAssist = tvStockAssist;
    this.tvStockFlow = tvStockFlow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the later addView. Passing true with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of these blocks decides which id is reported when several are missing. For
    // example, with iv_video and tv_stock both absent, id still holds iv_video at the break.
    missingId: {
      id = R.id.fl_Image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ly_root_price;
      RelativeLayout lyRootPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyRootPrice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_stock_assist;
      TextView tvStockAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAssist == null) {
        break missingId;
      }

      id = R.id.tv_stock_flow;
      TextView tvStockFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvStockFlow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups, so a missing child is reported before a
      // wrong root type.
      return new AdapterStockProductDetailHeaderBinding((RelativeLayout) rootView, flImage, ivClose,
          ivImage, ivMultiple, ivVideo, lyRootPrice, rlTitle, tvProductAttr, tvStock, tvStockAssist,
          tvStockFlow, tvTitle);
    }
    // getResourceName maps the int id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
