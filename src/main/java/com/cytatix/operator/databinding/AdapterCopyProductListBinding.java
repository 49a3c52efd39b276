/*
 * Binds a RelativeLayout-rooted product list row to references for its seventeen id-tagged
 * descendants, covering image, selection, video and price views and several text labels. The
 * inflate overloads create the view tree and delegate to bind. bind looks up every id in order and
 * jumps to a single error path at the first one not found. Only when all are present does it cast
 * the root and call the private constructor, so every instance holds only non-null, final
 * references.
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

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class AdapterCopyProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout llPrice;

  @NonNull
  public final LinearLayout llRootPrice;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The descendant RelativeLayout with id root; it is not the view returned by getRoot, which is
   * the outer rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCombo;

  /**
   * Declared as NumberTextView, so the generic lookup for tv_price is cast at assignment. A view
   * with that id of another class throws ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvSalesOff;

  @NonNull
  public final TextView tvStoreOffline;

  @NonNull
  public final TextView tvTitle;

  private AdapterCopyProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivImage, @NonNull ImageView ivMultiple,
      @NonNull ImageView ivSelect, @NonNull ImageView ivVideo, @NonNull RelativeLayout llPrice,
      @NonNull LinearLayout llRootPrice, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout root, @NonNull TextView tvCombo, @NonNull NumberTextView tvPrice,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductUnit, @NonNull TextView tvSalesOff,
      @NonNull TextView tvStoreOffline, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivMultiple = ivMultiple;
    this.ivSelect = ivSelect;
    this.ivVideo = ivVideo;
    this.llPrice = llPrice;
    this.llRootPrice = llRootPrice;
    this.rlTitle = rlTitle;
    this.root = root;
    this.tvCombo = tvCombo;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductAttr = tvProductAttr;
    this.tvProductUnit = tvProductUnit;
    this.tvSalesOff = tvSalesOff;
    this.tvStoreOffline = tvStoreOffline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root receives layout params suited to it;
   * attaching is left to the explicit addView. attachToParent true therefore needs a non-null
   * parent.
   */
  @NonNull
  public static AdapterCopyProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_copy_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductListBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // The order of lookups decides which id is reported when more than one is absent. For example,
    // if ll_price and tv_title are both missing, the block breaks at ll_price and the later
    // lookups never run.
    missingId: {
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

      id = R.id.ll_price;
      RelativeLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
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

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_unit;
      TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tv_sales_off;
      TextView tvSalesOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesOff == null) {
        break missingId;
      }

      id = R.id.tv_store_offline;
      TextView tvStoreOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOffline == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed. A root of another type
      // therefore fails with ClassCastException only when no child is missing; otherwise the
      // missing-view exception comes first.
      return new AdapterCopyProductListBinding((RelativeLayout) rootView, flImage, ivImage,
          ivMultiple, ivSelect, ivVideo, llPrice, llRootPrice, rlTitle, root, tvCombo, tvPrice,
          tvPriceSymbol, tvProductAttr, tvProductUnit, tvSalesOff, tvStoreOffline, tvTitle);
    }
    // id still holds the value of the lookup that broke out, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
