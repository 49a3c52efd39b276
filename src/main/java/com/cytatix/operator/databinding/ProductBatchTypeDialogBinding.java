/*
 * Binds the product_batch_type_dialog layout, a LinearLayout root holding two CheckBoxes, a plain
 * View, two LinearLayouts and three TextViews. All paths, whether through inflate or a direct
 * call, end in bind. bind looks up the eight children in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. An instance is only built once
 * every child is found, so none of its public fields is null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ProductBatchTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBatchDate;

  @NonNull
  public final CheckBox cbBatchNumber;

  /**
   * Typed as plain View, so a view of any class carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llBatchNumber;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private; only bind creates instances, and it passes the root and the
   * children in declaration order.
   */
  private ProductBatchTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBatchDate, @NonNull CheckBox cbBatchNumber, @NonNull View line,
      @NonNull LinearLayout llBatchDate, @NonNull LinearLayout llBatchNumber,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbBatchDate = cbBatchDate;
    this.cbBatchNumber = cbBatchNumber;
    this.line = line;
    this.llBatchDate = llBatchDate;
    this.llBatchNumber = llBatchNumber;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBatchTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is left detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBatchTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView below, which runs only when attachToParent is
    // true and throws if parent is null.
    View root = inflater.inflate(R.layout.product_batch_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBatchTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the same error path, with id holding the
    // identifier last searched for.
    missingId: {
      // Order matters for the message. If cb_batch_date is present but cb_batch_number and
      // tv_title are both absent, the exception names cb_batch_number, the earlier of the two.
      id = R.id.cb_batch_date;
      CheckBox cbBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (cbBatchDate == null) {
        break missingId;
      }

      id = R.id.cb_batch_number;
      CheckBox cbBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (cbBatchNumber == null) {
        break missingId;
      }

      id = R.id.line;
      // Any view carrying this id is accepted, whatever its class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_batch_number;
      LinearLayout llBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (llBatchNumber == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, after all eight children
      // were found.
      return new ProductBatchTypeDialogBinding((LinearLayout) rootView, cbBatchDate, cbBatchNumber,
          line, llBatchDate, llBatchNumber, tvLeft, tvRight, tvTitle);
    }
    // The resource name has the package:type/entry form, so a missing tv_left yields a message
    // ending in id/tv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
