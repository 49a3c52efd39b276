/*
 * Binds the adapter_return_product_sub_item layout to one object that holds its root
 * ConstraintLayout and fourteen child views, so callers reach each view through a field instead of
 * looking it up again. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves every child by id in a fixed order and builds the binding only when all of them are
 * found. The binding keeps no other state: every field is final and is set once in the private
 * constructor, so a binding always matches the one view tree it was made from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class AdapterReturnProductSubItemBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout; it stays private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final NumberEditTextView etRefundQty;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSkuImage;

  @NonNull
  public final ImageView ivSubduction;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProductQty;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final BoldTextView tvPriceSymbol;

  @NonNull
  public final TextView tvRefundStats;

  @NonNull
  public final TextView tvRefundUnit;

  @NonNull
  public final NumberTextView tvSalePrice;

  @NonNull
  public final BoldTextView tvSaleUnit;

  @NonNull
  public final TextView tvSpec;

  /**
   * The constructor is private so instances come only from bind, which has checked that every
   * argument was found in rootView before any of them is stored.
   */
  private AdapterReturnProductSubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull NumberEditTextView etRefundQty,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSkuImage, @NonNull ImageView ivSubduction,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llProductQty,
      @NonNull Space spaceBottom, @NonNull BoldTextView tvPriceSymbol,
      @NonNull TextView tvRefundStats, @NonNull TextView tvRefundUnit,
      @NonNull NumberTextView tvSalePrice, @NonNull BoldTextView tvSaleUnit,
      @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.etRefundQty = etRefundQty;
    this.ivAdd = ivAdd;
    this.ivSkuImage = ivSkuImage;
    this.ivSubduction = ivSubduction;
    this.llPrice = llPrice;
    this.llProductQty = llProductQty;
    this.spaceBottom = spaceBottom;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvRefundStats = tvRefundStats;
    this.tvRefundUnit = tvRefundUnit;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleUnit = tvSaleUnit;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegating with a null parent produces a detached view tree, so no layout params from a
   * container are applied to the root.
   */
  @NonNull
  public static AdapterReturnProductSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReturnProductSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here: with a non-null parent the inflater still builds
    // layout params from it, but it returns the inflated root itself, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.adapter_return_product_sub_item, parent, false);
    // Attaching is done by hand, and only when asked, after inflation, so the returned binding
    // wraps the new root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order of the lookups below and stops at the first one that is
   * absent; later ids are not searched, so each call reports at most one missing view. The
   * rootView cast in the constructor call throws ClassCastException if the layout's root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static AdapterReturnProductSubItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block. That skips the constructor call and falls
    // through to the error path with id still set to the lookup that failed.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.et_refund_qty;
      NumberEditTextView etRefundQty = ViewBindings.findChildViewById(rootView, id);
      if (etRefundQty == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sku_image;
      ImageView ivSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuImage == null) {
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

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      BoldTextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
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

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have returned non-null views.
      return new AdapterReturnProductSubItemBinding((ConstraintLayout) rootView, bottomDivider,
          etRefundQty, ivAdd, ivSkuImage, ivSubduction, llPrice, llProductQty, spaceBottom,
          tvPriceSymbol, tvRefundStats, tvRefundUnit, tvSalePrice, tvSaleUnit, tvSpec);
    }
    // Example: if tv_refund_stats is absent, the first nine lookups succeed and id is left at
    // R.id.tv_refund_stats. getResourceName then turns that id into a full name ending in
    // id/tv_refund_stats for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so callers never
    // see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
