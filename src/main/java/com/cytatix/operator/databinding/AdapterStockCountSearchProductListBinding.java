/*
 * Binds the views of one product row in the stock-count product search list, whose top view is a
 * FrameLayout. inflate creates the row from its layout and passes it to bind, and bind can also be
 * called directly on a view that already exists. Each of the twelve children is looked up by id in
 * a fixed order, and the binding object is created only when every one of them is present. The
 * first absent child stops the lookups and is named in a NullPointerException, so no later id is
 * checked.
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

public final class AdapterStockCountSearchProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llRootPrice;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Inner child with the id root, not the FrameLayout returned by getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views.
   */
  private AdapterStockCountSearchProductListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivImage, @NonNull ImageView ivMultiple,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llRootPrice, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout root, @NonNull TextView tvAssistUnit, @NonNull TextView tvCombo,
      @NonNull TextView tvProductAttr, @NonNull TextView tvStock, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivMultiple = ivMultiple;
    this.ivVideo = ivVideo;
    this.llRootPrice = llRootPrice;
    this.rlTitle = rlTitle;
    this.root = root;
    this.tvAssistUnit = tvAssistUnit;
    this.tvCombo = tvCombo;
    this.tvProductAttr = tvProductAttr;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockCountSearchProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockCountSearchProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the addView below does the attaching, so a null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.adapter_stock_count_search_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all twelve lookups succeed; otherwise the code after the labelled block
   * throws.
   */
  @NonNull
  public static AdapterStockCountSearchProductListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The id is stored before each lookup so that the message after the block can name the view
      // that was not found.
      id = R.id.fl_Image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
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

      id = R.id.ll_root_price;
      LinearLayout llRootPrice = ViewBindings.findChildViewById(rootView, id);
      if (llRootPrice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // FrameLayout.
      return new AdapterStockCountSearchProductListBinding((FrameLayout) rootView, flImage, ivImage,
          ivMultiple, ivVideo, llRootPrice, rlTitle, root, tvAssistUnit, tvCombo, tvProductAttr,
          tvStock, tvTitle);
    }
    // For example, a layout lacking both tv_combo and tv_stock fails at tv_combo, the earlier of
    // the two in the lookup order, and the message carries tv_combo's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
