/*
 * Binds the inventory-warning editing layout: a LinearLayout root holding an action bar, a numeric
 * input, two guidelines, change and no-use icons and labels, a save button, a tip and several
 * plain views. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * fourteen children in turn and then calls the private constructor with them. Because every lookup
 * must succeed before the constructor runs, a binding object either has all fields set or is never
 * created. Callers read the public fields directly and use getRoot for the view to show.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityModifyInventoryWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * The layout element with id et_qty must be this widget type or a subclass. ViewBindings returns
   * the view through an unchecked generic cast, so an element of a different type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NumberEditTextView etQty;

  /**
   * Guideline is a ConstraintLayout helper view, but it is found by the same descendant lookup as
   * any other child.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivNoUse;

  @NonNull
  public final TextView tvChangeTip;

  @NonNull
  public final TextView tvChangeTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewChange;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewNoUse;

  private ActivityModifyInventoryWarningBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull NumberEditTextView etQty,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView ivChange, @NonNull ImageView ivNoUse, @NonNull TextView tvChangeTip,
      @NonNull TextView tvChangeTitle, @NonNull TextView tvSave, @NonNull TextView tvTip,
      @NonNull View viewChange, @NonNull View viewContent, @NonNull View viewLine,
      @NonNull View viewNoUse) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etQty = etQty;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivChange = ivChange;
    this.ivNoUse = ivNoUse;
    this.tvChangeTip = tvChangeTip;
    this.tvChangeTitle = tvChangeTitle;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.viewChange = viewChange;
    this.viewContent = viewContent;
    this.viewLine = viewLine;
    this.viewNoUse = viewNoUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to the constructor; this is the view to attach
    // or set as content.
    return rootView;
  }

  @NonNull
  public static ActivityModifyInventoryWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyInventoryWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters during inflation; the view joins parent
    // through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_inventory_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyInventoryWarningBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the exception names the earliest absent id. For example, if
      // both tv_save and tv_tip were missing, the block breaks at tv_save and the message reports
      // that name.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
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

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_no_use;
      ImageView ivNoUse = ViewBindings.findChildViewById(rootView, id);
      if (ivNoUse == null) {
        break missingId;
      }

      id = R.id.tv_change_tip;
      TextView tvChangeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTip == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      TextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTitle == null) {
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

      id = R.id.view_change;
      View viewChange = ViewBindings.findChildViewById(rootView, id);
      if (viewChange == null) {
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

      id = R.id.view_no_use;
      View viewNoUse = ViewBindings.findChildViewById(rootView, id);
      if (viewNoUse == null) {
        break missingId;
      }

      // This point is reached only after all fourteen lookups returned non-null views, which is
      // what lets every field carry @NonNull. The root cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityModifyInventoryWarningBinding((LinearLayout) rootView, actionBar, etQty,
          guidelineLeft, guidelineRight, ivChange, ivNoUse, tvChangeTip, tvChangeTitle, tvSave,
          tvTip, viewChange, viewContent, viewLine, viewNoUse);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the layout element to add or rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
