/*
 * Holds typed references to the views of the activity_stock_order_refund layout, whose root is a
 * LinearLayout. inflate loads that layout and hands its root to bind, which looks up each required
 * child by id in a fixed order and then builds the holder through the private constructor. As a
 * result, every public field is set once and is non-null. Callers either inflate a fresh tree or
 * bind one that is already inflated, and getRoot gives back the root view. If any required child
 * is absent, bind throws instead of returning a partly filled holder.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Instances exist only through inflate or bind, because the constructor is private; the fields are
 * final and never change after construction.
 */
public final class ActivityStockOrderRefundBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final TextView tvNameAndCompany;

  @NonNull
  public final TextView tvOrderPayableHint;

  @NonNull
  public final TextView tvPaidMoney;

  @NonNull
  public final NumberTextView tvPayableMoney;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewInterval;

  @NonNull
  public final View viewPrice;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of these arguments
   * can be null here.
   */
  private ActivityStockOrderRefundBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull NumberEditTextView etMoney,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView ivArrow, @NonNull ImageView ivRemark, @NonNull TextView tvNameAndCompany,
      @NonNull TextView tvOrderPayableHint, @NonNull TextView tvPaidMoney,
      @NonNull NumberTextView tvPayableMoney, @NonNull TextView tvRefundMoney,
      @NonNull TextView tvRemark, @NonNull TextView tvSave, @NonNull TextView tvTip,
      @NonNull TextView tvType, @NonNull View viewContent, @NonNull View viewInterval,
      @NonNull View viewPrice) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etMoney = etMoney;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivArrow = ivArrow;
    this.ivRemark = ivRemark;
    this.tvNameAndCompany = tvNameAndCompany;
    this.tvOrderPayableHint = tvOrderPayableHint;
    this.tvPaidMoney = tvPaidMoney;
    this.tvPayableMoney = tvPayableMoney;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvType = tvType;
    this.viewContent = viewContent;
    this.viewInterval = viewInterval;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, which is the layout's root and not any
    // parent it was attached to.
    return rootView;
  }

  @NonNull
  public static ActivityStockOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is not added to any container and gets no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false so that the call returns the layout's own root; inflating
    // with true would return the parent and make bind search the wrong tree.
    View root = inflater.inflate(R.layout.activity_stock_order_refund, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached paths go through the same lookups in bind.
    return bind(root);
  }

  @NonNull
  public static ActivityStockOrderRefundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.action_bar;
      // findChildViewById searches the descendants of rootView, so a view with this id on rootView
      // itself would not count.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      // The guidelines are required like every other view here, so removing one from the layout
      // makes bind throw.
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.tv_name_and_company;
      TextView tvNameAndCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndCompany == null) {
        break missingId;
      }

      id = R.id.tv_order_payable_hint;
      TextView tvOrderPayableHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayableHint == null) {
        break missingId;
      }

      id = R.id.tv_paid_money;
      TextView tvPaidMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidMoney == null) {
        break missingId;
      }

      id = R.id.tv_payable_money;
      NumberTextView tvPayableMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type fails here with
      // ClassCastException, but only after all lookups succeed.
      return new ActivityStockOrderRefundBinding((LinearLayout) rootView, actionBar, etMoney,
          guidelineLeft, guidelineRight, ivArrow, ivRemark, tvNameAndCompany, tvOrderPayableHint,
          tvPaidMoney, tvPayableMoney, tvRefundMoney, tvRemark, tvSave, tvTip, tvType, viewContent,
          viewInterval, viewPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so if tv_save were
    // absent, the message would end with the tv_save entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name, so callers that
    // catch the exception see which view id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
