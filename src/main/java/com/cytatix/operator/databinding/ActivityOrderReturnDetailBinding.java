/*
 * Gives typed access to the views of the order return detail layout: a LinearLayout root holding a
 * refresh layout, an action bar, two RecyclerViews, grouping layouts and many TextView and
 * NumberTextView views. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both inflate paths end in bind, which looks up each of
 * the 43 child views by id and throws if any one is absent. A returned binding therefore has every
 * field set, and its view references are final and never change afterwards.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so that code handling bindings in general can reach the root through
 * getRoot without knowing this concrete layout.
 */
public final class ActivityOrderReturnDetailBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, exposed only through getRoot; bind casts it to LinearLayout, so
   * the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llInboundOrder;

  @NonNull
  public final LinearLayout llNewVat;

  /**
   * Typed as ConstraintLayout, unlike the other ll-prefixed fields; bind assigns the looked-up
   * view to this type, so the layout element with this id must be a ConstraintLayout or a
   * subclass, or binding fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llReason;

  @NonNull
  public final LinearLayout llRefundAmount;

  /**
   * SmartRefreshLayout comes from a third-party library; it is looked up like every other view, so
   * the element at this id must be that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleActionBar rlTop;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCod;

  /**
   * NumberTextView is a custom widget; the same typed lookup applies, so the layout element with
   * this id must be that class or a subclass, not a plain TextView.
   */
  @NonNull
  public final NumberTextView tvCodValue;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final NumberTextView tvDiscountAmountValue;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvHandlerValue;

  @NonNull
  public final TextView tvInboundOrder;

  @NonNull
  public final TextView tvInboundOrderValue;

  @NonNull
  public final TextView tvNewVatAmount;

  @NonNull
  public final NumberTextView tvNewVatValue;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberValue;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final NumberTextView tvProductAmountValue;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final NumberTextView tvRefundAmountValue;

  @NonNull
  public final TextView tvRefundSucceed;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final NumberTextView tvTotalAmountValue;

  @NonNull
  public final TextView tvVat;

  @NonNull
  public final NumberTextView tvVatValue;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null;
   * the constructor stores the references without any checks of its own.
   */
  private ActivityOrderReturnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llInboundOrder,
      @NonNull LinearLayout llNewVat, @NonNull ConstraintLayout llReason,
      @NonNull LinearLayout llRefundAmount, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SimpleActionBar rlTop, @NonNull RecyclerView rvMedia,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvCancel, @NonNull TextView tvCod,
      @NonNull NumberTextView tvCodValue, @NonNull TextView tvConfirm,
      @NonNull TextView tvDiscountAmount, @NonNull NumberTextView tvDiscountAmountValue,
      @NonNull TextView tvHandler, @NonNull TextView tvHandlerValue,
      @NonNull TextView tvInboundOrder, @NonNull TextView tvInboundOrderValue,
      @NonNull TextView tvNewVatAmount, @NonNull NumberTextView tvNewVatValue,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberValue,
      @NonNull TextView tvProductAmount, @NonNull NumberTextView tvProductAmountValue,
      @NonNull TextView tvReason, @NonNull TextView tvReasonTitle, @NonNull TextView tvRefund,
      @NonNull TextView tvRefundAmount, @NonNull NumberTextView tvRefundAmountValue,
      @NonNull TextView tvRefundSucceed, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkValue, @NonNull TextView tvStatus, @NonNull TextView tvStore,
      @NonNull TextView tvStoreValue, @NonNull TextView tvTime, @NonNull TextView tvTimeValue,
      @NonNull TextView tvTotalAmount, @NonNull NumberTextView tvTotalAmountValue,
      @NonNull TextView tvVat, @NonNull NumberTextView tvVatValue, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llDiscount = llDiscount;
    this.llInboundOrder = llInboundOrder;
    this.llNewVat = llNewVat;
    this.llReason = llReason;
    this.llRefundAmount = llRefundAmount;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.rvMedia = rvMedia;
    this.rvProduct = rvProduct;
    this.tvCancel = tvCancel;
    this.tvCod = tvCod;
    this.tvCodValue = tvCodValue;
    this.tvConfirm = tvConfirm;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountAmountValue = tvDiscountAmountValue;
    this.tvHandler = tvHandler;
    this.tvHandlerValue = tvHandlerValue;
    this.tvInboundOrder = tvInboundOrder;
    this.tvInboundOrderValue = tvInboundOrderValue;
    this.tvNewVatAmount = tvNewVatAmount;
    this.tvNewVatValue = tvNewVatValue;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberValue = tvOrderNumberValue;
    this.tvProductAmount = tvProductAmount;
    this.tvProductAmountValue = tvProductAmountValue;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvRefund = tvRefund;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountValue = tvRefundAmountValue;
    this.tvRefundSucceed = tvRefundSucceed;
    this.tvRemark = tvRemark;
    this.tvRemarkValue = tvRemarkValue;
    this.tvStatus = tvStatus;
    this.tvStore = tvStore;
    this.tvStoreValue = tvStoreValue;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountValue = tvTotalAmountValue;
    this.tvVat = tvVat;
    this.tvVatValue = tvVatValue;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same root that was passed to bind on every call; the binding never replaces it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReturnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReturnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the new root itself rather
    // than the parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_order_return_detail, parent, false);
    // Attaching is done by hand afterwards; a true attachToParent therefore needs a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when an id is missing the exception is thrown only once
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Binds to a root that was already inflated from this layout, by inflate or by a caller;
   * rootView must be a LinearLayout containing every id looked up below, otherwise bind throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static ActivityOrderReturnDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call; control only
    // leaves the block through a break, because the block's last statement returns.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id of the view
      // that was not found.
      id = R.id.ll_discount;
      // findChildViewById searches the root's descendants and returns null when nothing matches;
      // lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_inbound_order;
      LinearLayout llInboundOrder = ViewBindings.findChildViewById(rootView, id);
      if (llInboundOrder == null) {
        break missingId;
      }

      id = R.id.ll_new_vat;
      LinearLayout llNewVat = ViewBindings.findChildViewById(rootView, id);
      if (llNewVat == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      ConstraintLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_refund_amount;
      LinearLayout llRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRefundAmount == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      SimpleActionBar rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cod;
      TextView tvCod = ViewBindings.findChildViewById(rootView, id);
      if (tvCod == null) {
        break missingId;
      }

      id = R.id.tv_cod_value;
      NumberTextView tvCodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCodValue == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount_value;
      NumberTextView tvDiscountAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_handler_value;
      TextView tvHandlerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerValue == null) {
        break missingId;
      }

      id = R.id.tv_inbound_order;
      TextView tvInboundOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInboundOrder == null) {
        break missingId;
      }

      id = R.id.tv_inbound_order_value;
      TextView tvInboundOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInboundOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_new_vat_amount;
      TextView tvNewVatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVatAmount == null) {
        break missingId;
      }

      id = R.id.tv_new_vat_value;
      NumberTextView tvNewVatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVatValue == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number_value;
      TextView tvOrderNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_product_amount;
      TextView tvProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAmount == null) {
        break missingId;
      }

      id = R.id.tv_product_amount_value;
      NumberTextView tvProductAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_value;
      NumberTextView tvRefundAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_refund_succeed;
      TextView tvRefundSucceed = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundSucceed == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_value;
      TextView tvRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_store_value;
      TextView tvStoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_value;
      NumberTextView tvTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.tv_vat_value;
      NumberTextView tvVatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVatValue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // viewDivider is kept as a plain View, so any view class at this id satisfies the lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast throws ClassCastException if the layout
      // root is another type, and the argument order must match the constructor's parameters
      // exactly, because swapping two neighbouring TextView arguments would still compile.
      return new ActivityOrderReturnDetailBinding((LinearLayout) rootView, llDiscount,
          llInboundOrder, llNewVat, llReason, llRefundAmount, refreshLayout, rlTop, rvMedia,
          rvProduct, tvCancel, tvCod, tvCodValue, tvConfirm, tvDiscountAmount, tvDiscountAmountValue,
          tvHandler, tvHandlerValue, tvInboundOrder, tvInboundOrderValue, tvNewVatAmount,
          tvNewVatValue, tvOrderNumber, tvOrderNumberValue, tvProductAmount, tvProductAmountValue,
          tvReason, tvReasonTitle, tvRefund, tvRefundAmount, tvRefundAmountValue, tvRefundSucceed,
          tvRemark, tvRemarkValue, tvStatus, tvStore, tvStoreValue, tvTime, tvTimeValue,
          tvTotalAmount, tvTotalAmountValue, tvVat, tvVatValue, viewDivider);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/entry, so a missing tv_vat is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and of both inflate methods
    // never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
