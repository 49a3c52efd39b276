/*
 * Holds typed references to the five required children of the adapter_stock_order_warehousing_spec
 * layout plus its ConstraintLayout root. The inflate overloads create the tree and pass it to
 * bind. bind finds batch_view, iv_sku_image, tv_number, tv_sku_remark and tv_spec in that order
 * and throws, naming the first one absent, so a returned binding has every field set.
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

public final class AdapterStockOrderWarehousingSpecBinding implements ViewBinding {
  /**
   * This is the same object bind received. It is cast only in the constructor call, so a root of
   * another type throws ClassCastException after all five lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatchDateView batchView;

  @NonNull
  public final ImageView ivSkuImage;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSkuRemark;

  @NonNull
  public final TextView tvSpec;

  private AdapterStockOrderWarehousingSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatchDateView batchView, @NonNull ImageView ivSkuImage, @NonNull TextView tvNumber,
      @NonNull TextView tvSkuRemark, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.batchView = batchView;
    this.ivSkuImage = ivSkuImage;
    this.tvNumber = tvNumber;
    this.tvSkuRemark = tvSkuRemark;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockOrderWarehousingSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockOrderWarehousingSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params of the parent's type without attaching.
    // Attaching happens separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_stock_order_warehousing_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockOrderWarehousingSpecBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup, so on a break it still holds the failing id. For
    // example, if iv_sku_image and tv_spec are both missing, iv_sku_image is reported.
    missingId: {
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

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      return new AdapterStockOrderWarehousingSpecBinding((ConstraintLayout) rootView, batchView,
          ivSkuImage, tvNumber, tvSkuRemark, tvSpec);
    }
    // Converts the int id to its resource name for the message, such as <package>:id/tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
