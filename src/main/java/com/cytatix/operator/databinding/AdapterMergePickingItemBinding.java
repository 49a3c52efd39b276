/*
 * Holds typed references to the views of the adapter_merge_picking_item layout: a RelativeLayout
 * row with an image frame, two image views, a divider view, two linear containers and eight text
 * views. Callers either inflate the layout through inflate, which hands the new root to bind, or
 * pass an already inflated root straight to bind. bind looks up each child by id in a fixed order.
 * It then either builds the binding or throws naming the first id it could not find, and since
 * every field is final the references never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterMergePickingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public root field, because bind passes the
   * cast rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Exposes the row's root RelativeLayout publicly; bind fills it with rootView itself rather than
   * with a looked-up child.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvComboDetail;

  @NonNull
  public final TextView tvExcludeStock;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AdapterMergePickingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivProductImage, @NonNull ImageView ivVideo,
      @NonNull View lineRemark, @NonNull LinearLayout llQty, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout root, @NonNull TextView tvCombo, @NonNull TextView tvComboDetail,
      @NonNull TextView tvExcludeStock, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductHint, @NonNull TextView tvProductName, @NonNull TextView tvQty,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivProductImage = ivProductImage;
    this.ivVideo = ivVideo;
    this.lineRemark = lineRemark;
    this.llQty = llQty;
    this.llTitle = llTitle;
    this.root = root;
    this.tvCombo = tvCombo;
    this.tvComboDetail = tvComboDetail;
    this.tvExcludeStock = tvExcludeStock;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvQty = tvQty;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static AdapterMergePickingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static AdapterMergePickingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated row rather than the parent, so
    // bind receives the row's own root; the parent still supplies the root's layout params, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.adapter_merge_picking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if rootView is
   * not a RelativeLayout.
   */
  @NonNull
  public static AdapterMergePickingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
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

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // This cast sits after the ll_title lookup, so a missing earlier id is still reported first;
      // otherwise a root of another type fails here with ClassCastException before any text view
      // is checked.
      RelativeLayout root = (RelativeLayout) rootView;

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

      id = R.id.tv_exclude_stock;
      TextView tvExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (tvExcludeStock == null) {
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

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new AdapterMergePickingItemBinding((RelativeLayout) rootView, flImage, ivProductImage,
          ivVideo, lineRemark, llQty, llTitle, root, tvCombo, tvComboDetail, tvExcludeStock,
          tvProductAttr, tvProductHint, tvProductName, tvQty, tvRemark);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // tv_qty is reported by a name ending in id/tv_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
