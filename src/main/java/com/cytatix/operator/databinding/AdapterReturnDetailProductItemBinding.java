/*
 * Binds the children of R.layout.adapter_return_detail_product_item to typed public fields, so
 * callers reach each view without repeating ID lookups. Both inflate overloads inflate that layout
 * and pass its root to bind. bind finds eleven children by ID, checking them in alphabetical order
 * of ID, and throws at the first one missing. On success the private constructor stores each view
 * once. The root itself fills swipeLayout, so getRoot and swipeLayout return the same
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

/**
 * Instances come only from bind, so any binding that exists had every field below found non-null
 * in the inflated hierarchy.
 */
public final class AdapterReturnDetailProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView rvSkuList;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout swipeLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final BoldTextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvRefundNumber;

  @NonNull
  public final NumberTextView tvSalePrice;

  @NonNull
  public final BoldTextView tvSaleUnit;

  private AdapterReturnDetailProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout llPrice,
      @NonNull RecyclerView rvSkuList, @NonNull ConstraintLayout swipeLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvGift, @NonNull BoldTextView tvPriceSymbol,
      @NonNull TextView tvProductName, @NonNull TextView tvProductSort,
      @NonNull TextView tvRefundNumber, @NonNull NumberTextView tvSalePrice,
      @NonNull BoldTextView tvSaleUnit) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.llPrice = llPrice;
    this.rvSkuList = rvSkuList;
    this.swipeLayout = swipeLayout;
    this.tvDesc = tvDesc;
    this.tvGift = tvGift;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvRefundNumber = tvRefundNumber;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleUnit = tvSaleUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReturnDetailProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReturnDetailProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent still
    // supplies layout params but the view is added by hand below. attachToParent true therefore
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_return_detail_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReturnDetailProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below. Only a full set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rv_sku_list;
      RecyclerView rvSkuList = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuList == null) {
        break missingId;
      }

      // The root is cast, not searched for. If the root is not a ConstraintLayout, this throws
      // ClassCastException after the first three lookups succeed and before tv_desc is checked.
      ConstraintLayout swipeLayout = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      BoldTextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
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

      id = R.id.tv_refund_number;
      TextView tvRefundNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNumber == null) {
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

      // rootView is cast again for the private root field, so the root field and swipeLayout hold
      // one view.
      return new AdapterReturnDetailProductItemBinding((ConstraintLayout) rootView, ivProductImage,
          llPrice, rvSkuList, swipeLayout, tvDesc, tvGift, tvPriceSymbol, tvProductName,
          tvProductSort, tvRefundNumber, tvSalePrice, tvSaleUnit);
    }
    // id still holds the ID of the failed lookup, because each step assigns it before searching.
    // For example, if only tv_gift is absent, four lookups and the cast pass, the break leaves id
    // as R.id.tv_gift, and getResourceName turns it into the full resource name for the message.
    // When several children are missing, only the alphabetically first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
