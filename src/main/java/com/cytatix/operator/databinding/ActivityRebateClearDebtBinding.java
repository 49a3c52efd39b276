/*
 * Holds typed references to the views of the activity_rebate_clear_debt layout, so callers reach
 * each child as a field instead of looking it up again. Both inflate overloads build the layout
 * and pass its root to bind. bind finds every required child by id and only then runs the private
 * constructor, so a returned binding has every public field set. getRoot hands back the
 * LinearLayout root, and a missing child stops binding with a NullPointerException that names its
 * id.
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

public final class ActivityRebateClearDebtBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * Declared as NumberEditTextView, so the view under et_money must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberEditTextView etMoney;

  /**
   * The Guidelines are required like any other child, so a layout that drops either one fails
   * binding even though they draw nothing.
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
  public final TextView tvNameAndCompany;

  @NonNull
  public final TextView tvRebateHint;

  @NonNull
  public final NumberTextView tvRebateMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewPrice;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null
   * and is simply stored.
   */
  private ActivityRebateClearDebtBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull NumberEditTextView etMoney,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView ivArrow, @NonNull ImageView ivRemark,
      @NonNull TextView tvNameAndCompany, @NonNull TextView tvRebateHint,
      @NonNull NumberTextView tvRebateMoney, @NonNull TextView tvRemark, @NonNull TextView tvSave,
      @NonNull TextView tvType, @NonNull View viewContent, @NonNull View viewLine,
      @NonNull View viewPrice) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etMoney = etMoney;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivArrow = ivArrow;
    this.ivRemark = ivRemark;
    this.tvNameAndCompany = tvNameAndCompany;
    this.tvRebateHint = tvRebateHint;
    this.tvRebateMoney = tvRebateMoney;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvType = tvType;
    this.viewContent = viewContent;
    this.viewLine = viewLine;
    this.viewPrice = viewPrice;
  }

  /**
   * Returns the same root instance every time; callers normally hand it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRebateClearDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRebateClearDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent is used only for layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_rebate_clear_debt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRebateClearDebtBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after the block can report which child
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, and the block ends in a return, so the
    // code after it runs only on failure. findChildViewById searches the descendants of the root's
    // children and never matches the root itself. Lookups run in this fixed order, so if several
    // children are missing only the first is reported.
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

      id = R.id.tv_name_and_company;
      TextView tvNameAndCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndCompany == null) {
        break missingId;
      }

      id = R.id.tv_rebate_hint;
      TextView tvRebateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateHint == null) {
        break missingId;
      }

      id = R.id.tv_rebate_money;
      NumberTextView tvRebateMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateMoney == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRebateClearDebtBinding((LinearLayout) rootView, actionBar, etMoney,
          guidelineLeft, guidelineRight, ivArrow, ivRemark, tvNameAndCompany, tvRebateHint,
          tvRebateMoney, tvRemark, tvSave, tvType, viewContent, viewLine, viewPrice);
    }
    // getResourceName turns the numeric id into its full package:type/name form. For example, a
    // missing tv_save yields a message ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
