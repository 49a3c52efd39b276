/*
 * Gives typed access to the views of the product detail title layout. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind finds each required child by id,
 * casts it to its declared widget type and passes them all to the private constructor. The
 * resulting object holds only final references, so callers read fields such as tvPrice or
 * llAgentPriceBatch directly instead of repeating lookups. bind also accepts a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout holding every required id; otherwise it
 * throws before any binding object exists.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ExpandableTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ProductDetailTitleLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as rlTop, because bind puts
   * the root view itself into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierImg;

  @NonNull
  public final FrameLayout flCorrect;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivJointMallIcon;

  @NonNull
  public final ImageView ivLastArrow;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAgentPrice;

  @NonNull
  public final LinearLayout llAgentPriceBatch;

  @NonNull
  public final LinearLayout llAgentPriceSingle;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llComboDetail;

  @NonNull
  public final LinearLayout llContainerPrice;

  @NonNull
  public final LinearLayout llLastPrice;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Not found by id: bind fills it with the root view cast to ConstraintLayout, so this field and
   * getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final NumberTextView tvAgentPriceBatch;

  @NonNull
  public final NumberTextView tvAgentPriceSingle;

  @NonNull
  public final TextView tvAgentPriceUnitBatch;

  @NonNull
  public final TextView tvAgentPriceUnitSingle;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final NumberTextView tvContainerPrice;

  @NonNull
  public final TextView tvLastText;

  @NonNull
  public final TextView tvLookSupplier;

  @NonNull
  public final TextView tvMiniMultiple;

  @NonNull
  public final TextView tvOffLine;

  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductIndex;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Typed as the app's ExpandableTextView, so a tv_remark view of any other class fails the cast
   * in bind.
   */
  @NonNull
  public final ExpandableTextView tvRemark;

  @NonNull
  public final TextView tvSaleOff;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitRatio;

  @NonNull
  public final View vJointMallBorder;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null; it
   * only stores the arguments, which are given in the same order as the fields.
   */
  private ProductDetailTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierImg, @NonNull FrameLayout flCorrect, @NonNull ImageView ivCorrect,
      @NonNull ImageView ivImage, @NonNull ImageView ivJointMallIcon,
      @NonNull ImageView ivLastArrow, @NonNull ImageView ivVideo, @NonNull View line,
      @NonNull LinearLayout llAgentPrice, @NonNull LinearLayout llAgentPriceBatch,
      @NonNull LinearLayout llAgentPriceSingle, @NonNull LinearLayout llBody,
      @NonNull LinearLayout llComboDetail, @NonNull LinearLayout llContainerPrice,
      @NonNull LinearLayout llLastPrice, @NonNull LinearLayout llPrice,
      @NonNull RelativeLayout rlTitle, @NonNull ConstraintLayout rlTop,
      @NonNull NumberTextView tvAgentPriceBatch, @NonNull NumberTextView tvAgentPriceSingle,
      @NonNull TextView tvAgentPriceUnitBatch, @NonNull TextView tvAgentPriceUnitSingle,
      @NonNull TextView tvCombo, @NonNull NumberTextView tvContainerPrice,
      @NonNull TextView tvLastText, @NonNull TextView tvLookSupplier,
      @NonNull TextView tvMiniMultiple, @NonNull TextView tvOffLine, @NonNull NumberTextView tvPrice,
      @NonNull TextView tvPriceType, @NonNull TextView tvPriceUnit, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductIndex, @NonNull TextView tvRecommend,
      @NonNull ExpandableTextView tvRemark, @NonNull TextView tvSaleOff,
      @NonNull TextView tvSpecial, @NonNull TextView tvTitle, @NonNull TextView tvUnitRatio,
      @NonNull View vJointMallBorder) {
    this.rootView = rootView;
    this.barrierImg = barrierImg;
    this.flCorrect = flCorrect;
    this.ivCorrect = ivCorrect;
    this.ivImage = ivImage;
    this.ivJointMallIcon = ivJointMallIcon;
    this.ivLastArrow = ivLastArrow;
    this.ivVideo = ivVideo;
    this.line = line;
    this.llAgentPrice = llAgentPrice;
    this.llAgentPriceBatch = llAgentPriceBatch;
    this.llAgentPriceSingle = llAgentPriceSingle;
    this.llBody = llBody;
    this.llComboDetail = llComboDetail;
    this.llContainerPrice = llContainerPrice;
    this.llLastPrice = llLastPrice;
    this.llPrice = llPrice;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.tvAgentPriceBatch = tvAgentPriceBatch;
    this.tvAgentPriceSingle = tvAgentPriceSingle;
    this.tvAgentPriceUnitBatch = tvAgentPriceUnitBatch;
    this.tvAgentPriceUnitSingle = tvAgentPriceUnitSingle;
    this.tvCombo = tvCombo;
    this.tvContainerPrice = tvContainerPrice;
    this.tvLastText = tvLastText;
    this.tvLookSupplier = tvLookSupplier;
    this.tvMiniMultiple = tvMiniMultiple;
    this.tvOffLine = tvOffLine;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductAttr = tvProductAttr;
    this.tvProductIndex = tvProductIndex;
    this.tvRecommend = tvRecommend;
    this.tvRemark = tvRemark;
    this.tvSaleOff = tvSaleOff;
    this.tvSpecial = tvSpecial;
    this.tvTitle = tvTitle;
    this.tvUnitRatio = tvUnitRatio;
    this.vJointMallBorder = vJointMallBorder;
  }

  /**
   * Returns the top of the inflated tree, which is the view to add to a container or hand to an
   * activity or fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ProductDetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ProductDetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for parent's
    // type. Attaching is then done by hand, so bind always receives the layout's own root rather
    // than parent, which inflate would return if attach were true.
    View root = inflater.inflate(R.layout.product_detail_title_layout, parent, false);
    if (attachToParent) {
      // Adds the root after parent's existing children, keeping the layout params set during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from either inflate overload or from elsewhere; it neither inflates nor
   * attaches anything.
   */
  @NonNull
  public static ProductDetailTitleLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. Control then
    // lands on the throw below, with id still holding the resource id that was being looked up.
    // The label shares the name missingId with the String below, which Java allows because labels
    // and variables live in separate namespaces.
    missingId: {
      id = R.id.barrier_img;
      // findChildViewById searches the views below rootView. The assignment casts the result to
      // Barrier, so a view with this id but another class throws ClassCastException here instead
      // of yielding null.
      Barrier barrierImg = ViewBindings.findChildViewById(rootView, id);
      if (barrierImg == null) {
        break missingId;
      }

      id = R.id.fl_correct;
      FrameLayout flCorrect = ViewBindings.findChildViewById(rootView, id);
      if (flCorrect == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_joint_mall_icon;
      ImageView ivJointMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJointMallIcon == null) {
        break missingId;
      }

      id = R.id.iv_last_arrow;
      ImageView ivLastArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLastArrow == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_agent_price;
      LinearLayout llAgentPrice = ViewBindings.findChildViewById(rootView, id);
      if (llAgentPrice == null) {
        break missingId;
      }

      id = R.id.ll_agent_price_batch;
      LinearLayout llAgentPriceBatch = ViewBindings.findChildViewById(rootView, id);
      if (llAgentPriceBatch == null) {
        break missingId;
      }

      id = R.id.ll_agent_price_single;
      LinearLayout llAgentPriceSingle = ViewBindings.findChildViewById(rootView, id);
      if (llAgentPriceSingle == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_combo_detail;
      LinearLayout llComboDetail = ViewBindings.findChildViewById(rootView, id);
      if (llComboDetail == null) {
        break missingId;
      }

      id = R.id.ll_container_price;
      LinearLayout llContainerPrice = ViewBindings.findChildViewById(rootView, id);
      if (llContainerPrice == null) {
        break missingId;
      }

      id = R.id.ll_last_price;
      LinearLayout llLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (llLastPrice == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root itself serves as rlTop, so it is cast rather than looked up and is never
      // null-checked. A root that is not a ConstraintLayout throws ClassCastException here, before
      // the remaining lookups run.
      ConstraintLayout rlTop = (ConstraintLayout) rootView;

      // NumberTextView fields are found the same way, with the cast going to the app's own widget
      // type.
      id = R.id.tv_agent_price_batch;
      NumberTextView tvAgentPriceBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPriceBatch == null) {
        break missingId;
      }

      id = R.id.tv_agent_price_single;
      NumberTextView tvAgentPriceSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPriceSingle == null) {
        break missingId;
      }

      id = R.id.tv_agent_price_unit_batch;
      TextView tvAgentPriceUnitBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPriceUnitBatch == null) {
        break missingId;
      }

      id = R.id.tv_agent_price_unit_single;
      TextView tvAgentPriceUnitSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPriceUnitSingle == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_container_price;
      NumberTextView tvContainerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerPrice == null) {
        break missingId;
      }

      id = R.id.tv_last_text;
      TextView tvLastText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastText == null) {
        break missingId;
      }

      id = R.id.tv_look_supplier;
      TextView tvLookSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvLookSupplier == null) {
        break missingId;
      }

      id = R.id.tv_mini_multiple;
      TextView tvMiniMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniMultiple == null) {
        break missingId;
      }

      id = R.id.tv_off_line;
      TextView tvOffLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOffLine == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_index;
      TextView tvProductIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIndex == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      ExpandableTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sale_off;
      TextView tvSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOff == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      // Order decides only which id is reported. If iv_video and tv_title were both absent, the
      // iv_video check runs first and breaks out, so tv_title is never reached or named.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_ratio;
      TextView tvUnitRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitRatio == null) {
        break missingId;
      }

      // Like line, this is typed as plain View, so its class is not constrained.
      id = R.id.v_joint_mall_border;
      View vJointMallBorder = ViewBindings.findChildViewById(rootView, id);
      if (vJointMallBorder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, and rlTop holds that same object.
      return new ProductDetailTitleLayoutBinding((ConstraintLayout) rootView, barrierImg, flCorrect,
          ivCorrect, ivImage, ivJointMallIcon, ivLastArrow, ivVideo, line, llAgentPrice,
          llAgentPriceBatch, llAgentPriceSingle, llBody, llComboDetail, llContainerPrice,
          llLastPrice, llPrice, rlTitle, rlTop, tvAgentPriceBatch, tvAgentPriceSingle,
          tvAgentPriceUnitBatch, tvAgentPriceUnitSingle, tvCombo, tvContainerPrice, tvLastText,
          tvLookSupplier, tvMiniMultiple, tvOffLine, tvPrice, tvPriceType, tvPriceUnit,
          tvProductAttr, tvProductIndex, tvRecommend, tvRemark, tvSaleOff, tvSpecial, tvTitle,
          tvUnitRatio, vJointMallBorder);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number. It throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resolved name appended; for example,
    // an absent tv_title yields a message ending in id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
