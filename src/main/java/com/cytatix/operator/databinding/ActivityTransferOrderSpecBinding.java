/*
 * Binds the views of the transfer order spec layout. Both inflate methods inflate that layout and
 * pass its root to bind, which looks up six required children by id and builds an instance only if
 * all are found. The root and the six views are then held in final fields for the life of the
 * instance.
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

/**
 * Only bind creates instances, so each field refers to a view in the tree bind was given.
 */
public final class ActivityTransferOrderSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductRemark;

  private ActivityTransferOrderSpecBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout ll,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvNumber,
      @NonNull TextView tvProductName, @NonNull TextView tvProductRemark) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.ll = ll;
    this.rvProduct = rvProduct;
    this.tvNumber = tvNumber;
    this.tvProductName = tvProductName;
    this.tvProductRemark = tvProductRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferOrderSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferOrderSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound; attaching
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_order_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferOrderSpecBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first of the six views not
    // found.
    int id;
    missingId: {
      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      // Example: if the tree has no view with id ll, iv_product_image is found first and id
      // becomes R.id.ll. This lookup then returns null, and the remaining four lookups are
      // skipped.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_remark;
      TextView tvProductRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRemark == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityTransferOrderSpecBinding((LinearLayout) rootView, ivProductImage, ll,
          rvProduct, tvNumber, tvProductName, tvProductRemark);
    }
    // The resource name of the failed id goes into the exception message; no instance is returned
    // on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
