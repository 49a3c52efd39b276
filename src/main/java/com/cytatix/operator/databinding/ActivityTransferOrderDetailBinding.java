/*
 * Holds direct references to the views of the transfer order detail layout so callers need no
 * repeated lookups. Either inflate method inflates that layout and hands its root to bind. bind
 * finds every required child by id, stops at the first one absent, and otherwise builds one
 * instance whose fields never change. Callers then read the public final fields and use getRoot
 * for the tree as a whole.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances, because the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class ActivityTransferOrderDetailBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind casts it to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guidelineContent;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The pull-to-refresh container; this class only stores it and sets no listener or adapter on it
   * or on the RecyclerView.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewRemark;

  /**
   * Only stores its arguments; all lookups and null checks happen in bind before this runs.
   */
  private ActivityTransferOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineContent, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivMore, @NonNull ImageView ivRemark,
      @NonNull ImageView ivTo, @NonNull LinearLayout llBottom,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvIn, @NonNull TextView tvNum, @NonNull TextView tvNumText,
      @NonNull TextView tvOperator, @NonNull TextView tvOrderNum, @NonNull TextView tvOut,
      @NonNull TextView tvPrintNumber, @NonNull TextView tvRemark, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull View viewContent, @NonNull View viewHead,
      @NonNull View viewLine, @NonNull View viewRemark) {
    this.rootView = rootView;
    this.guidelineContent = guidelineContent;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivMore = ivMore;
    this.ivRemark = ivRemark;
    this.ivTo = ivTo;
    this.llBottom = llBottom;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.tvIn = tvIn;
    this.tvNum = tvNum;
    this.tvNumText = tvNumText;
    this.tvOperator = tvOperator;
    this.tvOrderNum = tvOrderNum;
    this.tvOut = tvOut;
    this.tvPrintNumber = tvPrintNumber;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewContent = viewContent;
    this.viewHead = viewHead;
    this.viewLine = viewLine;
    this.viewRemark = viewRemark;
  }

  /**
   * Returns the exact view given to bind, so the views reached through the fields all sit inside
   * this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityTransferOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is attached with
   * parent.addView.
   */
  @NonNull
  public static ActivityTransferOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // which is the view bind needs; a non-null parent still supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.activity_transfer_order_detail, parent, false);
    // Attaching by hand keeps the returned view the inflated root while still adding it after
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree, checking the twenty-three required children in declaration
   * order. Each lookup stores its id before searching, so when a lookup fails the error reports
   * that view's id.
   */
  @NonNull
  public static ActivityTransferOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives a break and still holds the id of the
    // failed lookup.
    int id;
    // Any break leaves this block and falls through to the exception; only the final return leaves
    // normally.
    missingId: {
      id = R.id.guideline_content;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself,
      // and returns null when no view has the id.
      Guideline guidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContent == null) {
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

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_in;
      // Example: if the layout has no tv_in, the nine lookups above succeed and id becomes
      // R.id.tv_in. This lookup then returns null, and the break skips the remaining thirteen, so
      // the error names tv_in.
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_remark;
      View viewRemark = ViewBindings.findChildViewById(rootView, id);
      if (viewRemark == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityTransferOrderDetailBinding((LinearLayout) rootView, guidelineContent,
          guidelineLeft, guidelineRight, ivMore, ivRemark, ivTo, llBottom, ptrLayout, recyclerView,
          tvIn, tvNum, tvNumText, tvOperator, tvOrderNum, tvOut, tvPrintNumber, tvRemark, tvStatus,
          tvTime, viewContent, viewHead, viewLine, viewRemark);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // id/tv_in, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never receives a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
