/*
 * Wraps an inflated product list row whose top view is a SwipeMenuLayout, resolving each named
 * child view once so callers reach them through final fields instead of repeated id lookups.
 * Callers either go through inflate, which builds the row from layout
 * adapter_productlist_item_normal and hands it to bind, or call bind directly on a view they
 * already hold. bind walks the ids one by one inside a labeled block and reaches the private
 * constructor only when every lookup succeeds; otherwise it reports the first absent id. Instances
 * hold nothing beyond these view references, and getRoot returns the outer swipe container.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.TriangleView;
import com.paifa.operator.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the row type; every
 * field is final and set exactly once by the constructor.
 */
public final class AdapterProductlistItemNormalBinding implements ViewBinding {
  /**
   * Same object as swipeLayout, because bind casts the single rootView argument once for that
   * field and again for this one.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AddSubView addSubView;

  @NonNull
  public final AddSubView addSubViewAux;

  @NonNull
  public final Barrier barrieQuantity;

  @NonNull
  public final Barrier barrierImg;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TriangleView ivArrow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivJointMallIcon;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llMultipleChoice;

  @NonNull
  public final LinearLayout llPriceChangeHint;

  @NonNull
  public final LinearLayout llRootPrice;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * A ConstraintLayout found by the id root inside the row; it is a descendant, not the object
   * getRoot returns, so the two must not be confused when setting listeners or padding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Public alias of rootView; unlike the other public views it is not looked up by id but taken
   * from the cast of the root, so it always equals getRoot().
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvAvailableStock;

  @NonNull
  public final TextView tvCombo;

  /**
   * Despite the tv prefix, this and several other tv-prefixed fields below are LinearLayout
   * containers, so TextView methods such as setText are not available on them.
   */
  @NonNull
  public final LinearLayout tvCopy;

  @NonNull
  public final LinearLayout tvDownload;

  @NonNull
  public final LinearLayout tvEdit;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvJointMall;

  @NonNull
  public final LinearLayout tvLabelPrint;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLastPriceType;

  @NonNull
  public final TextView tvOrderQty;

  /**
   * A custom NumberTextView rather than a plain TextView, so the layout must declare that class
   * for the id tv_price or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final TextView tvPriceChangeHint;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvSalesOff;

  @NonNull
  public final LinearLayout tvSameProductOrder;

  @NonNull
  public final LinearLayout tvShare;

  @NonNull
  public final TextView tvShippingType;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStoreOffline;

  @NonNull
  public final LinearLayout tvSupplier;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout tvTranErrorCorrection;

  @NonNull
  public final TextView tvUploadingImager;

  @NonNull
  public final LinearLayout tvWechatShare;

  /**
   * Declared as a plain View, so bind accepts any view class for v_joint_mall_border.
   */
  @NonNull
  public final View vJointMallBorder;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null; the constructor itself only stores them.
   */
  private AdapterProductlistItemNormalBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AddSubView addSubView, @NonNull AddSubView addSubViewAux,
      @NonNull Barrier barrieQuantity, @NonNull Barrier barrierImg, @NonNull TextView empty,
      @NonNull TriangleView ivArrow, @NonNull ImageView ivImage,
      @NonNull ImageView ivJointMallIcon, @NonNull ImageView ivMultiple,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llMultipleChoice,
      @NonNull LinearLayout llPriceChangeHint, @NonNull LinearLayout llRootPrice,
      @NonNull LinearLayout llStock, @NonNull RelativeLayout rlTitle,
      @NonNull ConstraintLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvAuxUnit, @NonNull TextView tvAvailableStock, @NonNull TextView tvCombo,
      @NonNull LinearLayout tvCopy, @NonNull LinearLayout tvDownload,
      @NonNull LinearLayout tvEdit, @NonNull TextView tvGift, @NonNull TextView tvJointMall,
      @NonNull LinearLayout tvLabelPrint, @NonNull TextView tvLast,
      @NonNull TextView tvLastPriceType, @NonNull TextView tvOrderQty,
      @NonNull NumberTextView tvPrice, @NonNull TextView tvPriceChangeHint,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvPriceType,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductUnit,
      @NonNull TextView tvSalesOff, @NonNull LinearLayout tvSameProductOrder,
      @NonNull LinearLayout tvShare, @NonNull TextView tvShippingType, @NonNull TextView tvSpecial,
      @NonNull TextView tvStock, @NonNull TextView tvStoreOffline, @NonNull LinearLayout tvSupplier,
      @NonNull TextView tvTitle, @NonNull LinearLayout tvTranErrorCorrection,
      @NonNull TextView tvUploadingImager, @NonNull LinearLayout tvWechatShare,
      @NonNull View vJointMallBorder) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.barrieQuantity = barrieQuantity;
    this.barrierImg = barrierImg;
    this.empty = empty;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.ivJointMallIcon = ivJointMallIcon;
    this.ivMultiple = ivMultiple;
    this.ivVideo = ivVideo;
    this.llMultipleChoice = llMultipleChoice;
    this.llPriceChangeHint = llPriceChangeHint;
    this.llRootPrice = llRootPrice;
    this.llStock = llStock;
    this.rlTitle = rlTitle;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvAuxUnit = tvAuxUnit;
    this.tvAvailableStock = tvAvailableStock;
    this.tvCombo = tvCombo;
    this.tvCopy = tvCopy;
    this.tvDownload = tvDownload;
    this.tvEdit = tvEdit;
    this.tvGift = tvGift;
    this.tvJointMall = tvJointMall;
    this.tvLabelPrint = tvLabelPrint;
    this.tvLast = tvLast;
    this.tvLastPriceType = tvLastPriceType;
    this.tvOrderQty = tvOrderQty;
    this.tvPrice = tvPrice;
    this.tvPriceChangeHint = tvPriceChangeHint;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvPriceType = tvPriceType;
    this.tvProductAttr = tvProductAttr;
    this.tvProductUnit = tvProductUnit;
    this.tvSalesOff = tvSalesOff;
    this.tvSameProductOrder = tvSameProductOrder;
    this.tvShare = tvShare;
    this.tvShippingType = tvShippingType;
    this.tvSpecial = tvSpecial;
    this.tvStock = tvStock;
    this.tvStoreOffline = tvStoreOffline;
    this.tvSupplier = tvSupplier;
    this.tvTitle = tvTitle;
    this.tvTranErrorCorrection = tvTranErrorCorrection;
    this.tvUploadingImager = tvUploadingImager;
    this.tvWechatShare = tvWechatShare;
    this.vJointMallBorder = vJointMallBorder;
  }

  /**
   * Returns the outer SwipeMenuLayout, which is the view inflate adds to a parent when
   * attachToParent is true.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to build
   * LayoutParams from until the view is added somewhere.
   */
  @NonNull
  public static AdapterProductlistItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductlistItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater build LayoutParams
    // from it, and the explicit addView below attaches the row only when attachToParent is true.
    // With attachToParent false and a non-null parent, the caller gets a detached row whose params
    // are already resolved.
    View root = inflater.inflate(R.layout.adapter_productlist_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so a layout lacking any required id throws here
    // rather than at first use of a field.
    return bind(root);
  }

  /**
   * Fills every public field by searching rootView's descendants; rootView must be a
   * SwipeMenuLayout and must contain each listed id with a compatible view class.
   */
  @NonNull
  public static AdapterProductlistItemNormalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the block it still names the id
    // that returned null, which the code after the block turns into a resource name.
    int id;
    // Labeled block used as a single failure exit: each null check breaks out, skipping the
    // constructor call and falling through to the throw.
    missingId: {
      id = R.id.add_sub_view;
      // findChildViewById returns a generic type inferred from this variable, so a view with the
      // right id but the wrong class fails with a ClassCastException instead of taking the null
      // path.
      AddSubView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.add_sub_view_aux;
      AddSubView addSubViewAux = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAux == null) {
        break missingId;
      }

      id = R.id.barrie_quantity;
      Barrier barrieQuantity = ViewBindings.findChildViewById(rootView, id);
      if (barrieQuantity == null) {
        break missingId;
      }

      id = R.id.barrier_img;
      Barrier barrierImg = ViewBindings.findChildViewById(rootView, id);
      if (barrierImg == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      TriangleView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_multiple_choice;
      LinearLayout llMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleChoice == null) {
        break missingId;
      }

      id = R.id.ll_price_change_hint;
      LinearLayout llPriceChangeHint = ViewBindings.findChildViewById(rootView, id);
      if (llPriceChangeHint == null) {
        break missingId;
      }

      id = R.id.ll_root_price;
      LinearLayout llRootPrice = ViewBindings.findChildViewById(rootView, id);
      if (llRootPrice == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Cast rather than looked up because the swipe container is the root itself; if rootView is
      // some other class this throws ClassCastException, but only after the sixteen lookups above
      // have passed, so a missing earlier id is reported first.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_available_stock;
      TextView tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      LinearLayout tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_download;
      LinearLayout tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      LinearLayout tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_joint_mall;
      TextView tvJointMall = ViewBindings.findChildViewById(rootView, id);
      if (tvJointMall == null) {
        break missingId;
      }

      id = R.id.tv_label_print;
      LinearLayout tvLabelPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPrint == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_last_price_type;
      TextView tvLastPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPriceType == null) {
        break missingId;
      }

      id = R.id.tv_order_qty;
      TextView tvOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQty == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_change_hint;
      TextView tvPriceChangeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChangeHint == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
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

      id = R.id.tv_same_product_order;
      LinearLayout tvSameProductOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSameProductOrder == null) {
        break missingId;
      }

      id = R.id.tv_share;
      LinearLayout tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_shipping_type;
      TextView tvShippingType = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingType == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_store_offline;
      TextView tvStoreOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOffline == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      LinearLayout tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tran_error_correction;
      LinearLayout tvTranErrorCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvTranErrorCorrection == null) {
        break missingId;
      }

      id = R.id.tv_uploading_imager;
      TextView tvUploadingImager = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadingImager == null) {
        break missingId;
      }

      id = R.id.tv_wechat_share;
      LinearLayout tvWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatShare == null) {
        break missingId;
      }

      id = R.id.v_joint_mall_border;
      View vJointMallBorder = ViewBindings.findChildViewById(rootView, id);
      if (vJointMallBorder == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView is cast again for the private field,
      // giving the same instance as swipeLayout.
      return new AdapterProductlistItemNormalBinding((SwipeMenuLayout) rootView, addSubView,
          addSubViewAux, barrieQuantity, barrierImg, empty, ivArrow, ivImage, ivJointMallIcon,
          ivMultiple, ivVideo, llMultipleChoice, llPriceChangeHint, llRootPrice, llStock, rlTitle,
          root, swipeLayout, tvAuxUnit, tvAvailableStock, tvCombo, tvCopy, tvDownload, tvEdit,
          tvGift, tvJointMall, tvLabelPrint, tvLast, tvLastPriceType, tvOrderQty, tvPrice,
          tvPriceChangeHint, tvPriceSymbol, tvPriceType, tvProductAttr, tvProductUnit, tvSalesOff,
          tvSameProductOrder, tvShare, tvShippingType, tvSpecial, tvStock, tvStoreOffline,
          tvSupplier, tvTitle, tvTranErrorCorrection, tvUploadingImager, tvWechatShare,
          vJointMallBorder);
    }
    // Worked case: if the row lacks tv_combo but has every earlier id, id equals R.id.tv_combo
    // here and getResourceName yields a name in the package:id/tv_combo form, so the message reads
    // Missing required view with ID: followed by that name. Only the first absent id is reported
    // even when several are missing, because the checks run in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception, never a null binding, so code using this class does not need to
    // null-check its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
