/*
 * Binds the children of the activity_batch_price_limit layout, rooted at a LinearLayout, to typed
 * final fields: an action bar, two number inputs, two guidelines, icons, labels and plain views.
 * The inflate overloads build the tree and pass it to bind, which can also be called on an
 * existing tree. bind looks up all eighteen child ids in a fixed order and builds the instance
 * through the private constructor only when every one is found. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

/**
 * Fields are final and assigned once, so one binding always refers to the views of a single
 * inflated tree.
 */
public final class ActivityBatchPriceLimitBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed as LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final NumberEditTextView etFixed;

  @NonNull
  public final NumberEditTextView etPercent;

  /**
   * The two guidelines are looked up and null-checked like visible views, so a layout lacking
   * either one fails to bind.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivFixed;

  @NonNull
  public final ImageView ivPercent;

  @NonNull
  public final TextView tvFixedAmountTip;

  @NonNull
  public final TextView tvFixedAmountTitle;

  /**
   * tvPerCent and tvPercent come from the distinct ids tv_per_cent and tv_percent; both must be
   * present, and each field holds only the view with its own id.
   */
  @NonNull
  public final TextView tvPerCent;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewCostPercent;

  @NonNull
  public final View viewFixed;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewPercent;

  /**
   * Private, so the only path to an instance is bind, after each of the eighteen views has been
   * found.
   */
  private ActivityBatchPriceLimitBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull NumberEditTextView etFixed,
      @NonNull NumberEditTextView etPercent, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivFixed, @NonNull ImageView ivPercent,
      @NonNull TextView tvFixedAmountTip, @NonNull TextView tvFixedAmountTitle,
      @NonNull TextView tvPerCent, @NonNull TextView tvPercent, @NonNull TextView tvSave,
      @NonNull TextView tvTip, @NonNull View viewContent, @NonNull View viewCostPercent,
      @NonNull View viewFixed, @NonNull View viewLine, @NonNull View viewPercent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etFixed = etFixed;
    this.etPercent = etPercent;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivFixed = ivFixed;
    this.ivPercent = ivPercent;
    this.tvFixedAmountTip = tvFixedAmountTip;
    this.tvFixedAmountTitle = tvFixedAmountTitle;
    this.tvPerCent = tvPerCent;
    this.tvPercent = tvPercent;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.viewContent = viewContent;
    this.viewCostPercent = viewCostPercent;
    this.viewFixed = viewFixed;
    this.viewLine = viewLine;
    this.viewPercent = viewPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are built for the root until a container supplies
   * them when the root is added.
   */
  @NonNull
  public static ActivityBatchPriceLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build the root's layout params
   * without attaching it. addView then attaches only when asked, which needs parent to be
   * non-null.
   */
  @NonNull
  public static ActivityBatchPriceLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_batch_price_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first, so a break out of the block leaves id pointing at the view
   * that was not found, and later ids are never searched.
   */
  @NonNull
  public static ActivityBatchPriceLimitBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so its name can be reported.
    int id;
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_fixed;
      NumberEditTextView etFixed = ViewBindings.findChildViewById(rootView, id);
      if (etFixed == null) {
        break missingId;
      }

      id = R.id.et_percent;
      NumberEditTextView etPercent = ViewBindings.findChildViewById(rootView, id);
      if (etPercent == null) {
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

      id = R.id.iv_fixed;
      ImageView ivFixed = ViewBindings.findChildViewById(rootView, id);
      if (ivFixed == null) {
        break missingId;
      }

      id = R.id.iv_percent;
      ImageView ivPercent = ViewBindings.findChildViewById(rootView, id);
      if (ivPercent == null) {
        break missingId;
      }

      id = R.id.tv_fixed_amount_tip;
      TextView tvFixedAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_fixed_amount_title;
      TextView tvFixedAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedAmountTitle == null) {
        break missingId;
      }

      // tv_per_cent is checked before tv_percent, so if both are absent the message names
      // tv_per_cent.
      id = R.id.tv_per_cent;
      TextView tvPerCent = ViewBindings.findChildViewById(rootView, id);
      if (tvPerCent == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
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

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_cost_percent;
      View viewCostPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewCostPercent == null) {
        break missingId;
      }

      id = R.id.view_fixed;
      View viewFixed = ViewBindings.findChildViewById(rootView, id);
      if (viewFixed == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_percent;
      View viewPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewPercent == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the LinearLayout cast can still throw
      // ClassCastException for a root of another class.
      return new ActivityBatchPriceLimitBinding((LinearLayout) rootView, actionBar, etFixed,
          etPercent, guidelineLeft, guidelineRight, ivFixed, ivPercent, tvFixedAmountTip,
          tvFixedAmountTitle, tvPerCent, tvPercent, tvSave, tvTip, viewContent, viewCostPercent,
          viewFixed, viewLine, viewPercent);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception text
    // identifies the missing view, such as one ending in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
