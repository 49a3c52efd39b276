/*
 * Holds typed references to the views of one transfer-order list item whose root is a
 * SwipeMenuLayout. Either inflate overload creates the layout and hands its root to bind. Bind
 * looks up each child view by id in a fixed order and throws with the resource name of the first
 * one that is absent. When every view is present, bind passes them all to the private constructor.
 * The resulting object keeps only these final references and does not modify the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

/**
 * Every public field is final and set once in the constructor, so a binding always reflects the
 * view tree it was built from; to refer to another tree, call bind again.
 */
public final class AdapterTransferOrderListBinding implements ViewBinding {
  /**
   * Holds the same object as swipeLayout, because bind fills both from the root view, so getRoot
   * and swipeLayout return one instance.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llServicePrint;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only caller and each argument has already been found or cast from the
   * root.
   */
  private AdapterTransferOrderListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivCompleted, @NonNull ImageView ivTo,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llEdit, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llServicePrint, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvIn, @NonNull TextView tvNum, @NonNull TextView tvOperator,
      @NonNull TextView tvOut, @NonNull TextView tvPrint, @NonNull TextView tvPrintNumber,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalText, @NonNull View viewBottom,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivCompleted = ivCompleted;
    this.ivTo = ivTo;
    this.llConfirm = llConfirm;
    this.llEdit = llEdit;
    this.llPrint = llPrint;
    this.llServicePrint = llServicePrint;
    this.swipeLayout = swipeLayout;
    this.tvIn = tvIn;
    this.tvNum = tvNum;
    this.tvOperator = tvOperator;
    this.tvOut = tvOut;
    this.tvPrint = tvPrint;
    this.tvPrintNumber = tvPrintNumber;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvTotalText = tvTotalText;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  /**
   * Returns the outermost view; clContent and the other fields are its descendants, not the root.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout_ attributes on the root are not turned into
   * LayoutParams.
   */
  @NonNull
  public static AdapterTransferOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTransferOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams are built against it. Attachment is
    // deferred to the addView below, so inflate returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.adapter_transfer_order_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attachToParent
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTransferOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id; only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches the root's descendants and returns null both for an absent id
      // and for a root that is not a ViewGroup. Assigning the result to a typed local throws
      // ClassCastException if the found view has another class.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_service_print;
      LinearLayout llServicePrint = ViewBindings.findChildViewById(rootView, id);
      if (llServicePrint == null) {
        break missingId;
      }

      // The root itself is the swipe layout; the descendant search never returns the root, so it
      // is cast instead of looked up. A root of another class throws ClassCastException here, but
      // only after the nine lookups above have succeeded.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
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

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView and swipeLayout are passed as the same object.
      return new AdapterTransferOrderListBinding((SwipeMenuLayout) rootView, clContent,
          guidelineLeft, guidelineRight, ivCompleted, ivTo, llConfirm, llEdit, llPrint,
          llServicePrint, swipeLayout, tvIn, tvNum, tvOperator, tvOut, tvPrint, tvPrintNumber,
          tvRemark, tvStatus, tvTime, tvTotal, tvTotalText, viewBottom, viewLine);
    }
    // Reached only by a break. getResourceName turns the numeric id into a package:type/name
    // string for the message. If tv_remark and tv_status are both absent, only tv_remark is
    // reported, because checking stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception need not be declared or caught; it signals that the inflated
    // layout lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
