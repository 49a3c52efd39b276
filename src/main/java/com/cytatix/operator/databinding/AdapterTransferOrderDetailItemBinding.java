/*
 * Holds typed references to eleven required children of an item layout whose root is a
 * LinearLayout, including a ConstraintLayout child found under the id root, a Group, a Guideline,
 * two image views, a plain view and five text views. Both inflate overloads end in bind(), which
 * finds every child by id and throws on the first absent one, so callers either get a full binding
 * or an exception.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterTransferOrderDetailItemBinding implements ViewBinding {
  /**
   * The outer LinearLayout; distinct from the root field, which is a child ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Group groupRemark;

  @NonNull
  public final Guideline guideIvImg;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View lineRemark;

  /**
   * A child of rootView with id root, not the binding's root; getRoot() returns rootView instead.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRemark;

  private AdapterTransferOrderDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupRemark, @NonNull Guideline guideIvImg, @NonNull ImageView ivProductImage,
      @NonNull ImageView ivVideo, @NonNull View lineRemark, @NonNull ConstraintLayout root,
      @NonNull TextView tvAmount, @NonNull TextView tvProductAttr, @NonNull TextView tvProductHint,
      @NonNull TextView tvProductName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.groupRemark = groupRemark;
    this.guideIvImg = guideIvImg;
    this.ivProductImage = ivProductImage;
    this.ivVideo = ivVideo;
    this.lineRemark = lineRemark;
    this.root = root;
    this.tvAmount = tvAmount;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTransferOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTransferOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated LinearLayout, not the root field; attach is false so inflate
    // returns it rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_transfer_order_detail_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTransferOrderDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any check skips the return and carries the failing id to the throw below.
    missingId: {
      id = R.id.group_remark;
      Group groupRemark = ViewBindings.findChildViewById(rootView, id);
      if (groupRemark == null) {
        break missingId;
      }

      id = R.id.guide_iv_img;
      Guideline guideIvImg = ViewBindings.findChildViewById(rootView, id);
      if (guideIvImg == null) {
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

      // The ConstraintLayout found here becomes the root field; it is looked up like any other
      // child, so its absence fails bind just the same.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is then cast to LinearLayout,
      // throwing ClassCastException for any other root type.
      return new AdapterTransferOrderDetailItemBinding((LinearLayout) rootView, groupRemark,
          guideIvImg, ivProductImage, ivVideo, lineRemark, root, tvAmount, tvProductAttr,
          tvProductHint, tvProductName, tvRemark);
    }
    // For example, if only tv_remark is missing, the ten earlier lookups pass, id is
    // R.id.tv_remark, and the exception message ends with :id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
