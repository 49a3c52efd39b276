/*
 * Binds the order product detail layout to typed fields in one pass. inflate creates the tree from
 * R.layout.activity_order_product_detail and optionally attaches it. bind then resolves twenty-two
 * child views by id and wraps them with the LinearLayout root. Every field is final and set only
 * through the private constructor, so bind either returns an instance holding all views or throws.
 * The lookup order in bind decides which missing id is reported.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActivityOrderProductDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJointMallIcon;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final ConstraintLayout lyProductImage;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGrossMargin;

  /**
   * BoldTextView, NumberTextView and plain View fields all come from the same generic lookup, and
   * the field type decides the cast. The layout element at each id must be an instance of that
   * type, or bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final BoldTextView tvPriceTitle;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductRemark;

  @NonNull
  public final BoldTextView tvSaleNumber;

  @NonNull
  public final NumberTextView tvSalePrice;

  @NonNull
  public final BoldTextView tvSaleUnit;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final BoldTextView tvSubUnitNumber;

  /**
   * Typed as plain View, so any view class placed at v_joint_mall_border satisfies the lookup.
   */
  @NonNull
  public final View vJointMallBorder;

  private ActivityOrderProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJointMallIcon, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llRemark,
      @NonNull ConstraintLayout lyProductImage, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvProduct, @NonNull TextView tvBatch,
      @NonNull TextView tvGift, @NonNull TextView tvGrossMargin, @NonNull BoldTextView tvPriceTitle,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductName,
      @NonNull TextView tvProductRemark, @NonNull BoldTextView tvSaleNumber,
      @NonNull NumberTextView tvSalePrice, @NonNull BoldTextView tvSaleUnit, @NonNull TextView tvSend,
      @NonNull TextView tvSpecial, @NonNull BoldTextView tvSubUnitNumber,
      @NonNull View vJointMallBorder) {
    this.rootView = rootView;
    this.ivJointMallIcon = ivJointMallIcon;
    this.ivProductImage = ivProductImage;
    this.llDetail = llDetail;
    this.llRemark = llRemark;
    this.lyProductImage = lyProductImage;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.rvProduct = rvProduct;
    this.tvBatch = tvBatch;
    this.tvGift = tvGift;
    this.tvGrossMargin = tvGrossMargin;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvProductRemark = tvProductRemark;
    this.tvSaleNumber = tvSaleNumber;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleUnit = tvSaleUnit;
    this.tvSend = tvSend;
    this.tvSpecial = tvSpecial;
    this.tvSubUnitNumber = tvSubUnitNumber;
    this.vJointMallBorder = vJointMallBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached: null parent and no attach.
   */
  @NonNull
  public static ActivityOrderProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by addView below, so the root is added at most once.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_order_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all the required ids, but rootView itself must be a
   * LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityOrderProductDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed sequence, and id is overwritten before each one. On a break, id
      // therefore names the view that was not found, and none of the later ids are checked.
      id = R.id.iv_joint_mall_icon;
      ImageView ivJointMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJointMallIcon == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ly_product_image;
      ConstraintLayout lyProductImage = ViewBindings.findChildViewById(rootView, id);
      if (lyProductImage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gross_margin;
      TextView tvGrossMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossMargin == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      BoldTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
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

      id = R.id.tv_sale_number;
      BoldTextView tvSaleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNumber == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      // If the element at tv_sale_price is some other TextView class, the implicit cast on this
      // assignment throws ClassCastException rather than yielding null.
      NumberTextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_unit;
      BoldTextView tvSaleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleUnit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_sub_unit_number;
      BoldTextView tvSubUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubUnitNumber == null) {
        break missingId;
      }

      id = R.id.v_joint_mall_border;
      // Last lookup in the sequence, so a missing border is reported only when all twenty-one
      // earlier views were found.
      View vJointMallBorder = ViewBindings.findChildViewById(rootView, id);
      if (vJointMallBorder == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root type is checked only at this
      // cast, so a non-LinearLayout root surfaces as ClassCastException after the lookups.
      return new ActivityOrderProductDetailBinding((LinearLayout) rootView, ivJointMallIcon,
          ivProductImage, llDetail, llRemark, lyProductImage, rlTitle, rlTop, rvProduct, tvBatch,
          tvGift, tvGrossMargin, tvPriceTitle, tvProductAttr, tvProductName, tvProductRemark,
          tvSaleNumber, tvSalePrice, tvSaleUnit, tvSend, tvSpecial, tvSubUnitNumber,
          vJointMallBorder);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // tv_gift ends the sequence there, so tv_gross_margin and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
