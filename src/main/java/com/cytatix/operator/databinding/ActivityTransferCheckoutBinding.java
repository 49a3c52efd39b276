/*
 * Holds typed references to the twenty-seven child views of the activity_transfer_checkout layout:
 * an action bar, two checkboxes, a ConstraintLayout Group, two Guidelines, and image, text and
 * plain views. Both inflate overloads build the layout and pass its root to bind, and bind can
 * also be called directly on a root that is already inflated. bind looks up each id in a fixed
 * order and either returns an instance with every field set or throws, naming the first id that is
 * absent. The object holds only these references and never reassigns them.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityTransferCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final CheckBox cbCloudPrint;

  @NonNull
  public final CheckBox cbPrint;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references, so changing this
   * one field shows or hides several views at once; the layout decides which views those are.
   */
  @NonNull
  public final Group groupSort;

  /**
   * Guidelines are invisible positioning anchors, but bind requires them like any other view, so
   * removing one from the layout makes bind throw even if no code reads this field.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIn;

  @NonNull
  public final ImageView ivOut;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final TextView tvCloudPrint;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvItemTotal;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOperatorText;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewContentLine;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewSort;

  /**
   * Private, so instances come only from bind, after all twenty-seven lookups have succeeded.
   */
  private ActivityTransferCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CheckBox cbCloudPrint, @NonNull CheckBox cbPrint,
      @NonNull Group groupSort, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIn, @NonNull ImageView ivOut,
      @NonNull ImageView ivRemark, @NonNull ImageView ivSort, @NonNull ImageView ivSwap,
      @NonNull TextView tvCloudPrint, @NonNull TextView tvComplete, @NonNull TextView tvIn,
      @NonNull TextView tvItemTotal, @NonNull TextView tvOperator, @NonNull TextView tvOperatorText,
      @NonNull TextView tvOut, @NonNull TextView tvPrint, @NonNull TextView tvRemark,
      @NonNull TextView tvSave, @NonNull TextView tvSort, @NonNull View viewContent,
      @NonNull View viewContentLine, @NonNull View viewHead, @NonNull View viewSort) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbCloudPrint = cbCloudPrint;
    this.cbPrint = cbPrint;
    this.groupSort = groupSort;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivArrow = ivArrow;
    this.ivIn = ivIn;
    this.ivOut = ivOut;
    this.ivRemark = ivRemark;
    this.ivSort = ivSort;
    this.ivSwap = ivSwap;
    this.tvCloudPrint = tvCloudPrint;
    this.tvComplete = tvComplete;
    this.tvIn = tvIn;
    this.tvItemTotal = tvItemTotal;
    this.tvOperator = tvOperator;
    this.tvOperatorText = tvOperatorText;
    this.tvOut = tvOut;
    this.tvPrint = tvPrint;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvSort = tvSort;
    this.viewContent = viewContent;
    this.viewContentLine = viewContentLine;
    this.viewHead = viewHead;
    this.viewSort = viewSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and the attach argument is always
    // false. With false the inflater returns the layout root itself, which bind needs; with true
    // it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_transfer_checkout, parent, false);
    // Attaching is done here by hand, so when attachToParent is true, parent must be non-null or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at any break id names the view being sought. The
      // order matters only when several views are missing, because it decides which one the
      // message reports.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cb_cloud_print;
      CheckBox cbCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudPrint == null) {
        break missingId;
      }

      id = R.id.cb_print;
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.group_sort;
      // findChildViewById is generic and takes its result type from the variable, so an id that
      // exists but belongs to another view class fails with ClassCastException on assignment
      // rather than returning null.
      Group groupSort = ViewBindings.findChildViewById(rootView, id);
      if (groupSort == null) {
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

      id = R.id.iv_in;
      ImageView ivIn = ViewBindings.findChildViewById(rootView, id);
      if (ivIn == null) {
        break missingId;
      }

      id = R.id.iv_out;
      ImageView ivOut = ViewBindings.findChildViewById(rootView, id);
      if (ivOut == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_swap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.tv_cloud_print;
      TextView tvCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPrint == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_item_total;
      TextView tvItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotal == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_operator_text;
      TextView tvOperatorText = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorText == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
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

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_content_line;
      View viewContentLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLine == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_sort;
      View viewSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSort == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast assumes the layout's root
      // element is a ConstraintLayout and throws ClassCastException if it is not.
      return new ActivityTransferCheckoutBinding((ConstraintLayout) rootView, actionBar,
          cbCloudPrint, cbPrint, groupSort, guidelineLeft, guidelineRight, ivArrow, ivIn, ivOut,
          ivRemark, ivSort, ivSwap, tvCloudPrint, tvComplete, tvIn, tvItemTotal, tvOperator,
          tvOperatorText, tvOut, tvPrint, tvRemark, tvSave, tvSort, viewContent, viewContentLine,
          viewHead, viewSort);
    }
    // Example: if every view through tv_sort is found but view_content is not, id holds
    // R.id.view_content at the break, and getResourceName gives its full package, type and entry
    // name for the message. The label and this String can both be named missingId because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
