/*
 * Gives direct access to the views of the dialog_unit_button layout, whose root is a
 * RelativeLayout. The inflate overloads create that layout and forward its root to bind. bind
 * resolves fourteen required children by id, in a fixed order, before the private constructor
 * stores them. The lookup stops at the first absent id and throws a NullPointerException naming
 * it, so no instance ever holds a null field. getRoot returns the same root the views were found
 * under, which is what a dialog or parent container should display.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class DialogUnitButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberEditTextView etNum;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references together, instead of toggling them one by one.
   */
  @NonNull
  public final Group groupUnit;

  /**
   * Guidelines are invisible positioning helpers; they are kept here because they carry ids, but
   * they draw nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvProductUnitText;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitHint;

  @NonNull
  public final View viewInterval;

  @NonNull
  public final View viewLine2;

  private DialogUnitButtonBinding(@NonNull RelativeLayout rootView, @NonNull NumberEditTextView etNum,
      @NonNull Group groupUnit, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView ivExpand, @NonNull TextView tvLeft, @NonNull TextView tvNumText,
      @NonNull TextView tvProductUnitText, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitHint, @NonNull View viewInterval,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.groupUnit = groupUnit;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivExpand = ivExpand;
    this.tvLeft = tvLeft;
    this.tvNumText = tvNumText;
    this.tvProductUnitText = tvProductUnitText;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUnitHint = tvUnitHint;
    this.viewInterval = viewInterval;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so any layout_width or layout_height on the root is not turned
    // into layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true it is added through
    // addView on the next line, which needs a non-null parent. A non-null parent still supplies
    // matching layout params either way.
    View root = inflater.inflate(R.layout.dialog_unit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id already
    // naming the view that was not found.
    missingId: {
      id = R.id.et_num;
      NumberEditTextView etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      // Group and Guideline are found like ordinary views, so a layout that drops either helper
      // fails binding just as a missing text view would.
      id = R.id.group_unit;
      Group groupUnit = ViewBindings.findChildViewById(rootView, id);
      if (groupUnit == null) {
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

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_product_unit_text;
      TextView tvProductUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnitText == null) {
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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_hint;
      TextView tvUnitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitHint == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; a different root type throws
      // ClassCastException rather than NullPointerException.
      return new DialogUnitButtonBinding((RelativeLayout) rootView, etNum, groupUnit, guidelineLeft,
          guidelineRight, ivExpand, tvLeft, tvNumText, tvProductUnitText, tvRight, tvTitle, tvUnit,
          tvUnitHint, viewInterval, viewLine2);
    }
    // Only reached through a break, so id is always the first missing view, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
