/*
 * Binds the deli_order_detail_head layout, a ConstraintLayout root, to typed fields for two
 * guidelines, nine text views and two plain views. The inflate overloads pass the inflated root to
 * bind, which looks up every child by id in a fixed order inside a labelled block. All thirteen
 * views are required, so the first missing one ends the block and is reported by resource name in
 * a NullPointerException. bind calls the private constructor only after all are found, so every
 * field of a built binding is non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DeliOrderDetailHeadBinding implements ViewBinding {
  /**
   * This is the top ConstraintLayout returned by getRoot, the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoText;

  @NonNull
  public final TextView tvProductTypeNum;

  @NonNull
  public final TextView tvProductTypeNumText;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountText;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalNumText;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private DeliOrderDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoText,
      @NonNull TextView tvProductTypeNum, @NonNull TextView tvProductTypeNumText,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountText, @NonNull TextView tvTotalNum,
      @NonNull TextView tvTotalNumText, @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoText = tvOrderNoText;
    this.tvProductTypeNum = tvProductTypeNum;
    this.tvProductTypeNumText = tvProductTypeNumText;
    this.tvStatus = tvStatus;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountText = tvTotalAmountText;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalNumText = tvTotalNumText;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliOrderDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliOrderDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only supplies layout parameters, and
    // attaching happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.deli_order_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliOrderDetailHeadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups follow the order of the constructor's parameters. Each failed check breaks out of
    // this block with id set to the id of the missing view.
    missingId: {
      id = R.id.guideline_left;
      // Guidelines are looked up like any other child. A layout without both guideline ids
      // therefore fails binding, even though a Guideline is only a layout helper.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_text;
      TextView tvOrderNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoText == null) {
        break missingId;
      }

      id = R.id.tv_product_type_num;
      TextView tvProductTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTypeNum == null) {
        break missingId;
      }

      id = R.id.tv_product_type_num_text;
      TextView tvProductTypeNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTypeNumText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_text;
      TextView tvTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountText == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_total_num_text;
      TextView tvTotalNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      // This is the last check: reaching the constructor below means all thirteen lookups returned
      // views.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child is found. A root of another
      // ViewGroup type therefore surfaces as ClassCastException rather than as a missing-view
      // error.
      return new DeliOrderDetailHeadBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, tvOrderNo, tvOrderNoText, tvProductTypeNum, tvProductTypeNumText,
          tvStatus, tvTotalAmount, tvTotalAmountText, tvTotalNum, tvTotalNumText, viewBottom,
          viewTop);
    }
    // Example: if guideline_left and guideline_right are present but tv_order_no is absent, id
    // holds R.id.tv_order_no. The message is then "Missing required view with ID: " followed by a
    // name of the form package:id/tv_order_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
