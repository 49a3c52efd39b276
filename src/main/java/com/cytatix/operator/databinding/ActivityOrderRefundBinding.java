/*
 * Maps the views of the activity_order_refund layout onto typed public fields, so callers can
 * reach them without doing their own lookups. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up each required id beneath that root in a fixed order, stops at
 * the first one not found and throws a NullPointerException naming it. bind calls the private
 * constructor only when every lookup succeeds, so an instance never holds a null view. The root
 * itself must be a LinearLayout, because bind casts it to that type and getRoot returns it as one.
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
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

/**
 * Holds one final reference per bound view, each set once in the constructor, so an instance stays
 * tied to the single view tree it was bound from.
 */
public final class ActivityOrderRefundBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, not a child
   * found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final NumberEditTextView etMoney;

  /**
   * Guidelines are bound like any other view, so removing one from the layout makes bind throw
   * even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayout llGroup1;

  @NonNull
  public final LinearLayout llOrderReturn;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final SettingJumpItem sjiStore;

  @NonNull
  public final NumberTextView tvDebtMoney;

  @NonNull
  public final TextView tvDebtTitle;

  @NonNull
  public final TextView tvNameAndCompany;

  @NonNull
  public final TextView tvOrderReceivableHint;

  @NonNull
  public final NumberTextView tvOrderReturnMoney;

  @NonNull
  public final TextView tvOrderReturnTitle;

  @NonNull
  public final NumberTextView tvReceivableMoney;

  @NonNull
  public final NumberTextView tvReceivedMoney;

  @NonNull
  public final TextView tvReceivedTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkHint;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build an instance here; the constructor only stores each
   * argument and does no checks of its own, relying on bind having rejected nulls first.
   */
  private ActivityOrderRefundBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull NumberEditTextView etMoney,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView ivArrow, @NonNull ImageView ivRemark,
      @NonNull RoundedImageView ivUserHead, @NonNull LinearLayout llGroup1,
      @NonNull LinearLayout llOrderReturn, @NonNull LinearLayout llPayTypeName,
      @NonNull LinearLayout llRemark, @NonNull SettingJumpItem sjiStore,
      @NonNull NumberTextView tvDebtMoney, @NonNull TextView tvDebtTitle,
      @NonNull TextView tvNameAndCompany, @NonNull TextView tvOrderReceivableHint,
      @NonNull NumberTextView tvOrderReturnMoney, @NonNull TextView tvOrderReturnTitle,
      @NonNull NumberTextView tvReceivableMoney, @NonNull NumberTextView tvReceivedMoney,
      @NonNull TextView tvReceivedTitle, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkHint, @NonNull TextView tvRemarkTitle, @NonNull TextView tvSave,
      @NonNull TextView tvStore, @NonNull TextView tvTip, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etMoney = etMoney;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivArrow = ivArrow;
    this.ivRemark = ivRemark;
    this.ivUserHead = ivUserHead;
    this.llGroup1 = llGroup1;
    this.llOrderReturn = llOrderReturn;
    this.llPayTypeName = llPayTypeName;
    this.llRemark = llRemark;
    this.sjiStore = sjiStore;
    this.tvDebtMoney = tvDebtMoney;
    this.tvDebtTitle = tvDebtTitle;
    this.tvNameAndCompany = tvNameAndCompany;
    this.tvOrderReceivableHint = tvOrderReceivableHint;
    this.tvOrderReturnMoney = tvOrderReturnMoney;
    this.tvOrderReturnTitle = tvOrderReturnTitle;
    this.tvReceivableMoney = tvReceivableMoney;
    this.tvReceivedMoney = tvReceivedMoney;
    this.tvReceivedTitle = tvReceivedTitle;
    this.tvRemark = tvRemark;
    this.tvRemarkHint = tvRemarkHint;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSave = tvSave;
    this.tvStore = tvStore;
    this.tvTip = tvTip;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here because inflating with attach true would return the parent instead of the
    // layout root, and bind needs the layout root; the parent is still given so the root gets
    // layout params matching that container.
    View root = inflater.inflate(R.layout.activity_order_refund, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation has the same effect as attach true, while root keeps
      // pointing at the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block: any break jumps past the return to the throw below, so leaving the block
    // this way means a lookup failed and id still holds that lookup's id. Lookup order decides
    // which name is reported: if both et_money and tv_tip are missing, et_money is reported
    // because it is checked first.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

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

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_group_1;
      LinearLayout llGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup1 == null) {
        break missingId;
      }

      id = R.id.ll_order_return;
      LinearLayout llOrderReturn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderReturn == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_name;
      LinearLayout llPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeName == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.sji_store;
      SettingJumpItem sjiStore = ViewBindings.findChildViewById(rootView, id);
      if (sjiStore == null) {
        break missingId;
      }

      id = R.id.tv_debt_money;
      NumberTextView tvDebtMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtMoney == null) {
        break missingId;
      }

      id = R.id.tv_debt_title;
      TextView tvDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_and_company;
      TextView tvNameAndCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndCompany == null) {
        break missingId;
      }

      id = R.id.tv_order_receivable_hint;
      TextView tvOrderReceivableHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReceivableHint == null) {
        break missingId;
      }

      id = R.id.tv_order_return_money;
      NumberTextView tvOrderReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReturnMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_return_title;
      TextView tvOrderReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReturnTitle == null) {
        break missingId;
      }

      id = R.id.tv_receivable_money;
      NumberTextView tvReceivableMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableMoney == null) {
        break missingId;
      }

      id = R.id.tv_received_money;
      NumberTextView tvReceivedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedMoney == null) {
        break missingId;
      }

      id = R.id.tv_received_title;
      TextView tvReceivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_hint;
      TextView tvRemarkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkHint == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child id was found.
      return new ActivityOrderRefundBinding((LinearLayout) rootView, actionBar, etMoney,
          guidelineLeft, guidelineRight, ivArrow, ivRemark, ivUserHead, llGroup1, llOrderReturn,
          llPayTypeName, llRemark, sjiStore, tvDebtMoney, tvDebtTitle, tvNameAndCompany,
          tvOrderReceivableHint, tvOrderReturnMoney, tvOrderReturnTitle, tvReceivableMoney,
          tvReceivedMoney, tvReceivedTitle, tvRemark, tvRemarkHint, tvRemarkTitle, tvSave, tvStore,
          tvTip, tvType);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing tv_save gives a message ending in id/tv_save. The local may reuse the label's name
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout mismatch must catch NullPointerException, which
    // is what bind throws for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
