/*
 * Binds the five text views of the order detail title sub-layout, either after inflating that
 * layout on its own or over a sub-tree inside a larger tree, as the delivery order detail binding
 * does with its order_detail_title_root view. bind looks up each text view in a fixed order and
 * throws on the first one absent, naming its id, so a returned binding always has all five set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

/**
 * Instances come only from bind through the private constructor, and all fields are final.
 */
public final class ActivityDeliveryOrderDetailTitleStyleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; when nested, this is the enclosing layout's
   * title container, not the whole screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryCountTitle;

  @NonNull
  public final TextView tvDeliveryCount;

  @NonNull
  public final TextView tvDeliveryQty;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvQty;

  private ActivityDeliveryOrderDetailTitleStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryCountTitle, @NonNull TextView tvDeliveryCount,
      @NonNull TextView tvDeliveryQty, @NonNull TextView tvProductCount, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.deliveryCountTitle = deliveryCountTitle;
    this.tvDeliveryCount = tvDeliveryCount;
    this.tvDeliveryQty = tvDeliveryQty;
    this.tvProductCount = tvProductCount;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryOrderDetailTitleStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryOrderDetailTitleStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is this layout's own top view;
    // attaching, when asked, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delivery_order_detail_title_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryOrderDetailTitleStyleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Example: if delivery_count_title and tv_delivery_count are found but tv_delivery_qty is not,
    // id is left at R.id.tv_delivery_qty and tv_product_count and tv_qty are never searched.
    missingId: {
      id = R.id.delivery_count_title;
      TextView deliveryCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_count;
      TextView tvDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCount == null) {
        break missingId;
      }

      id = R.id.tv_delivery_qty;
      TextView tvDeliveryQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryQty == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and this applies the
      // same way when the view comes from the enclosing binding.
      return new ActivityDeliveryOrderDetailTitleStyleBinding((LinearLayout) rootView,
          deliveryCountTitle, tvDeliveryCount, tvDeliveryQty, tvProductCount, tvQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
