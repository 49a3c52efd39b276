/*
 * Wraps the dialog_batch_update_label layout, whose root must be a RelativeLayout, in an object
 * holding typed references to fourteen of its child views. These include ConstraintLayout helpers
 * (a Barrier and two Guideline objects), a NumberEditTextView, plain TextViews and two plain
 * Views. inflate builds the tree from the layout resource and passes the root to bind. bind
 * resolves the fourteen ids one after another and constructs the binding only if every one is
 * found, otherwise it throws.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class DialogBatchUpdateLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Barrier and Guideline are View subclasses from the ConstraintLayout library, so they are found
   * by id like any other child and must be present in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrierLine;

  @NonNull
  public final NumberEditTextView etPrintCount;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPrintCountTitle;

  @NonNull
  public final TextView tvPrintTotalCount;

  @NonNull
  public final TextView tvPrintTotalCountTitle;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductCountTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewInterval;

  @NonNull
  public final View viewLine2;

  /**
   * The fields are final and assigned once here, so a binding keeps pointing at the same view
   * objects for its whole life.
   */
  private DialogBatchUpdateLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierLine, @NonNull NumberEditTextView etPrintCount,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull TextView tvLeft,
      @NonNull TextView tvPrintCountTitle, @NonNull TextView tvPrintTotalCount,
      @NonNull TextView tvPrintTotalCountTitle, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductCountTitle, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View viewInterval, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.barrierLine = barrierLine;
    this.etPrintCount = etPrintCount;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.tvLeft = tvLeft;
    this.tvPrintCountTitle = tvPrintCountTitle;
    this.tvPrintTotalCount = tvPrintTotalCount;
    this.tvPrintTotalCountTitle = tvPrintTotalCountTitle;
    this.tvProductCount = tvProductCount;
    this.tvProductCountTitle = tvProductCountTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewInterval = viewInterval;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchUpdateLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params generated from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchUpdateLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached whatever attachToParent says, so inflate returns the layout's
    // root view, which is what bind needs to receive.
    View root = inflater.inflate(R.layout.dialog_batch_update_label, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchUpdateLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.barrier_line;
      // The lookup is generic over its result type. A view with this id but of a class other than
      // Barrier would fail at this assignment with a ClassCastException instead of reaching the
      // null check.
      Barrier barrierLine = ViewBindings.findChildViewById(rootView, id);
      if (barrierLine == null) {
        break missingId;
      }

      id = R.id.et_print_count;
      NumberEditTextView etPrintCount = ViewBindings.findChildViewById(rootView, id);
      if (etPrintCount == null) {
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

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_print_count_title;
      TextView tvPrintCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_print_total_count;
      TextView tvPrintTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_print_total_count_title;
      TextView tvPrintTotalCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTotalCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_count_title;
      TextView tvProductCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all fourteen views were
      // found.
      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this binding only fits a tree whose top-level view
      // is of that class.
      return new DialogBatchUpdateLabelBinding((RelativeLayout) rootView, barrierLine,
          etPrintCount, guidelineLeft, guidelineRight, tvLeft, tvPrintCountTitle, tvPrintTotalCount,
          tvPrintTotalCountTitle, tvProductCount, tvProductCountTitle, tvRight, tvTitle,
          viewInterval, viewLine2);
    }
    // The id of the failed lookup is still held in id here. getResourceName gives it as
    // package:id/entry, for example ending in id/et_print_count when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
