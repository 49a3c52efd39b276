/*
 * Binds the views of the adapter_productlist_item_noqty layout to typed, non-null fields, so
 * callers reach each child without repeated lookups. Callers either inflate the layout through one
 * of the inflate methods, which hand the new root to bind, or pass an already inflated root
 * straight to bind. bind looks up each child by its resource id in a fixed order. Only when every
 * lookup succeeds does it build the binding through the private constructor; the first id that is
 * not found ends the search with a NullPointerException naming it. The root must be a
 * SwipeMenuLayout, and it is held both as rootView and as swipeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.TriangleView;
import com.paifa.operator.R;

/**
 * Each instance holds references into exactly one inflated hierarchy, and every field is final and
 * set once in the constructor, so a new hierarchy needs a new binding from inflate or bind.
 */
public final class AdapterProductlistItemNoqtyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same root object for this field
   * and for swipeLayout, so both point at one view.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * addSubView and addSubViewAux share the AddSubView type but come from separate ids,
   * add_sub_view and add_sub_view_aux, so swapping them would still compile while wiring the wrong
   * view.
   */
  @NonNull
  public final AddSubView addSubView;

  @NonNull
  public final AddSubView addSubViewAux;

  /**
   * Filled from R.id.empty; the field type is TextView, so if the view with that id is of another
   * class, the typed assignment in bind throws a ClassCastException instead of returning a
   * binding.
   */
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
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceChangeHint;

  @NonNull
  public final LinearLayout llPriceCompare;

  @NonNull
  public final LinearLayout llSyncProduct;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Found by R.id.root under the layout's root, so it is a different object from rootView and
   * swipeLayout despite the name.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Never looked up by id: bind fills it by casting the root view itself, so it cannot trigger the
   * missing-view exception, only a ClassCastException when the root is not a SwipeMenuLayout.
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
   * Several fields with the tv prefix, this one included, are typed LinearLayout rather than
   * TextView; the declared type, not the name, decides which methods can be called without a cast.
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

  /**
   * The NumberTextView fields are filled exactly like the TextView ones; bind only checks that
   * each id exists and has a class assignable to the declared type.
   */
  @NonNull
  public final NumberTextView tvLowestPrice;

  @NonNull
  public final NumberTextView tvLowestPriceSymbol;

  @NonNull
  public final NumberTextView tvLowestPriceTag;

  @NonNull
  public final NumberTextView tvNoHistorySales;

  @NonNull
  public final TextView tvOrderQty;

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
   * Held as a plain View, as is viewPriceHistory, so any view class under that id satisfies bind,
   * and only View methods are available without a cast.
   */
  @NonNull
  public final View vJointMallBorder;

  @NonNull
  public final View viewPriceHistory;

  /**
   * Private so that bind is the only way to build an instance, after it has checked every id. Many
   * parameters share a type, so arguments are matched purely by position; reordering either this
   * list or the call in bind silently binds views to the wrong fields.
   */
  private AdapterProductlistItemNoqtyBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AddSubView addSubView, @NonNull AddSubView addSubViewAux, @NonNull TextView empty,
      @NonNull TriangleView ivArrow, @NonNull ImageView ivImage,
      @NonNull ImageView ivJointMallIcon, @NonNull ImageView ivMultiple,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llMultipleChoice,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriceChangeHint,
      @NonNull LinearLayout llPriceCompare, @NonNull LinearLayout llSyncProduct,
      @NonNull RelativeLayout rlTitle, @NonNull ConstraintLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvAuxUnit,
      @NonNull TextView tvAvailableStock, @NonNull TextView tvCombo, @NonNull LinearLayout tvCopy,
      @NonNull LinearLayout tvDownload, @NonNull LinearLayout tvEdit, @NonNull TextView tvGift,
      @NonNull TextView tvJointMall, @NonNull LinearLayout tvLabelPrint, @NonNull TextView tvLast,
      @NonNull TextView tvLastPriceType, @NonNull NumberTextView tvLowestPrice,
      @NonNull NumberTextView tvLowestPriceSymbol, @NonNull NumberTextView tvLowestPriceTag,
      @NonNull NumberTextView tvNoHistorySales, @NonNull TextView tvOrderQty,
      @NonNull NumberTextView tvPrice, @NonNull TextView tvPriceChangeHint,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvPriceType,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductUnit,
      @NonNull TextView tvSalesOff, @NonNull LinearLayout tvSameProductOrder,
      @NonNull LinearLayout tvShare, @NonNull TextView tvShippingType, @NonNull TextView tvSpecial,
      @NonNull TextView tvStock, @NonNull TextView tvStoreOffline,
      @NonNull LinearLayout tvSupplier, @NonNull TextView tvTitle,
      @NonNull LinearLayout tvTranErrorCorrection, @NonNull TextView tvUploadingImager,
      @NonNull LinearLayout tvWechatShare, @NonNull View vJointMallBorder,
      @NonNull View viewPriceHistory) {
    // Each assignment copies only a reference; no view is read or changed, so building the binding
    // has no effect on the hierarchy.
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.empty = empty;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.ivJointMallIcon = ivJointMallIcon;
    this.ivMultiple = ivMultiple;
    this.ivVideo = ivVideo;
    this.llMultipleChoice = llMultipleChoice;
    this.llPrice = llPrice;
    this.llPriceChangeHint = llPriceChangeHint;
    this.llPriceCompare = llPriceCompare;
    this.llSyncProduct = llSyncProduct;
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
    this.tvLowestPrice = tvLowestPrice;
    this.tvLowestPriceSymbol = tvLowestPriceSymbol;
    this.tvLowestPriceTag = tvLowestPriceTag;
    this.tvNoHistorySales = tvNoHistorySales;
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
    this.viewPriceHistory = viewPriceHistory;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to SwipeMenuLayout, so callers can
   * use the swipe layout's own methods without casting.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build layout params from and ignores
   * the root's layout_ attributes; use the three-argument form when a parent is known.
   */
  @NonNull
  public static AdapterProductlistItemNoqtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static AdapterProductlistItemNoqtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even though parent is passed; the parent only supplies
    // layout params for the root. Attaching is done separately below so that inflate gets back the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_productlist_item_noqty, parent, false);
    if (attachToParent) {
      // Adds the root after inflation so the returned binding still wraps the inflated root, and
      // bind runs on the same hierarchy whether it was attached or not.
      parent.addView(root);
    }
    // Every lookup happens in bind, so inflating a layout that lacks a required id fails here with
    // the exception from bind.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout: it is cast to SwipeMenuLayout, and every other
   * view is searched for beneath it. Lookups run in field order and stop at the first miss, so
   * only the first missing id is reported even when several are absent.
   */
  @NonNull
  public static AdapterProductlistItemNoqtyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed; the message
    // built after the block relies on this.
    int id;
    // The labeled block acts as a single failure exit: each break jumps past the return to the
    // code that builds the error, so the success path must stay the last statement inside the
    // block.
    missingId: {
      id = R.id.add_sub_view;
      // findChildViewById is generic, and its result is cast to the declared local type on
      // assignment; a view of the wrong class under this id throws ClassCastException here rather
      // than taking the missing-id path.
      AddSubView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        // Example: if add_sub_view is absent, the break leaves id equal to R.id.add_sub_view and
        // skips all later lookups, so none of the other views are checked.
        break missingId;
      }

      id = R.id.add_sub_view_aux;
      AddSubView addSubViewAux = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAux == null) {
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

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_change_hint;
      LinearLayout llPriceChangeHint = ViewBindings.findChildViewById(rootView, id);
      if (llPriceChangeHint == null) {
        break missingId;
      }

      id = R.id.ll_price_compare;
      LinearLayout llPriceCompare = ViewBindings.findChildViewById(rootView, id);
      if (llPriceCompare == null) {
        break missingId;
      }

      id = R.id.ll_sync_product;
      LinearLayout llSyncProduct = ViewBindings.findChildViewById(rootView, id);
      if (llSyncProduct == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.root;
      // Searching under rootView rather than on it keeps this child separate from the root view,
      // even though both have root-like names.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // No id is written to id before this cast, so a root of the wrong class surfaces as a
      // ClassCastException, not as a missing-view message.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      // From here the lookups resume with the same pattern; every id after this point is checked
      // only if all earlier ones were found.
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

      id = R.id.tv_lowest_price;
      NumberTextView tvLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestPrice == null) {
        break missingId;
      }

      id = R.id.tv_lowest_price_symbol;
      NumberTextView tvLowestPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_lowest_price_tag;
      NumberTextView tvLowestPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_no_history_sales;
      NumberTextView tvNoHistorySales = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistorySales == null) {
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

      // The last two lookups use plain View, so they only check that each id is present, not which
      // class the view has.
      id = R.id.v_joint_mall_border;
      View vJointMallBorder = ViewBindings.findChildViewById(rootView, id);
      if (vJointMallBorder == null) {
        break missingId;
      }

      id = R.id.view_price_history;
      View viewPriceHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceHistory == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. rootView is cast again for the first argument,
      // and the result equals swipeLayout, so both fields end up pointing to the same object.
      return new AdapterProductlistItemNoqtyBinding((SwipeMenuLayout) rootView, addSubView,
          addSubViewAux, empty, ivArrow, ivImage, ivJointMallIcon, ivMultiple, ivVideo,
          llMultipleChoice, llPrice, llPriceChangeHint, llPriceCompare, llSyncProduct, rlTitle,
          root, swipeLayout, tvAuxUnit, tvAvailableStock, tvCombo, tvCopy, tvDownload, tvEdit,
          tvGift, tvJointMall, tvLabelPrint, tvLast, tvLastPriceType, tvLowestPrice,
          tvLowestPriceSymbol, tvLowestPriceTag, tvNoHistorySales, tvOrderQty, tvPrice,
          tvPriceChangeHint, tvPriceSymbol, tvPriceType, tvProductAttr, tvProductUnit, tvSalesOff,
          tvSameProductOrder, tvShare, tvShippingType, tvSpecial, tvStock, tvStoreOffline,
          tvSupplier, tvTitle, tvTranErrorCorrection, tvUploadingImager, tvWechatShare,
          vJointMallBorder, viewPriceHistory);
    }
    // getResourceName turns the numeric id into its full resource name, so for a missing tv_combo
    // the message names tv_combo rather than a bare integer. If the id itself is not known to
    // these resources, this call throws Resources.NotFoundException before the
    // NullPointerException below is built.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view was absent; callers that inflate layouts
    // which may lack these ids need to catch it or make sure each id is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
