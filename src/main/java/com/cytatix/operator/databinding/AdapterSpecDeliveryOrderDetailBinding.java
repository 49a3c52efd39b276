/*
 * Binds the layout adapter_spec_delivery_order_detail to typed fields: a LinearLayout root with a
 * title row, an image, text views and a nested RecyclerView. inflate builds the tree and passes it
 * to bind. bind looks up each id below the root in a fixed order and constructs the binding only
 * if all are present. The first absent id ends the lookups and is reported by name in a
 * NullPointerException, so no instance is ever built with a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterSpecDeliveryOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View empty;

  @NonNull
  public final ImageView ivSkuImage;

  @NonNull
  public final LinearLayout llSpecTitle;

  /**
   * Found below the root like the other views; the binding only holds the reference and configures
   * nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, taken by cast in bind rather than by id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvOverhang;

  @NonNull
  public final TextView tvSkuRemark;

  @NonNull
  public final TextView tvSpecName;

  private AdapterSpecDeliveryOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View empty, @NonNull ImageView ivSkuImage, @NonNull LinearLayout llSpecTitle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout root,
      @NonNull TextView tvOverhang, @NonNull TextView tvSkuRemark, @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivSkuImage = ivSkuImage;
    this.llSpecTitle = llSpecTitle;
    this.recyclerView = recyclerView;
    this.root = root;
    this.tvOverhang = tvOverhang;
    this.tvSkuRemark = tvSkuRemark;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root itself is returned. The parent, if any, only supplies
    // layout parameters, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_spec_delivery_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecDeliveryOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so after any break it holds the one that failed.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_sku_image;
      ImageView ivSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuImage == null) {
        break missingId;
      }

      id = R.id.ll_spec_title;
      LinearLayout llSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSpecTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits between lookups. If empty through recycler_view are all found but the root
      // is not a LinearLayout, a ClassCastException is thrown before tv_overhang is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_overhang;
      TextView tvOverhang = ViewBindings.findChildViewById(rootView, id);
      if (tvOverhang == null) {
        break missingId;
      }

      id = R.id.tv_sku_remark;
      TextView tvSkuRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuRemark == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      return new AdapterSpecDeliveryOrderDetailBinding((LinearLayout) rootView, empty, ivSkuImage,
          llSpecTitle, recyclerView, root, tvOverhang, tvSkuRemark, tvSpecName);
    }
    // Example: a layout lacking tv_sku_remark passes the earlier lookups, breaks with id set to
    // tv_sku_remark, and the message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
