/*
 * Ties the activity_sale_price_scale layout to typed references for its root and eighteen child
 * views. Callers use the two inflate methods, which expand the layout, optionally attach it to a
 * parent, and then pass the root to bind. Bind looks up every child by resource id and builds the
 * instance through the private constructor only when all eighteen were found. The resulting object
 * only holds these final references, which callers read through the public fields and getRoot.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivitySalePriceScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final Group groupAllocation;

  @NonNull
  public final Group groupPrecision;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivPrecisionArrow;

  @NonNull
  public final ImageView ivPriceAutoUpdateQuestion;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SettingJumpItem sjSelectBasePrice;

  @NonNull
  public final SwitchCompat switchPriceAutoUpdate;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPrecision;

  @NonNull
  public final TextView tvPrecisionTip;

  @NonNull
  public final TextView tvPriceAutoUpdateTip;

  @NonNull
  public final View viewPrecision;

  @NonNull
  public final View viewPriceAutoUpdate;

  /**
   * Only bind calls this, passing non-null views in the same order as the parameters; there is no
   * other way to obtain an instance.
   */
  private ActivitySalePriceScaleBinding(@NonNull LinearLayout rootView, @NonNull SimpleActionBar actionBar,
      @NonNull Group groupAllocation, @NonNull Group groupPrecision, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivPrecisionArrow,
      @NonNull ImageView ivPriceAutoUpdateQuestion, @NonNull ImageView ivQuestion, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull SettingJumpItem sjSelectBasePrice,
      @NonNull SwitchCompat switchPriceAutoUpdate, @NonNull TextView tvHint, @NonNull TextView tvPrecision,
      @NonNull TextView tvPrecisionTip, @NonNull TextView tvPriceAutoUpdateTip, @NonNull View viewPrecision,
      @NonNull View viewPriceAutoUpdate) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.groupAllocation = groupAllocation;
    this.groupPrecision = groupPrecision;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivPrecisionArrow = ivPrecisionArrow;
    this.ivPriceAutoUpdateQuestion = ivPriceAutoUpdateQuestion;
    this.ivQuestion = ivQuestion;
    this.line = line;
    this.recyclerView = recyclerView;
    this.sjSelectBasePrice = sjSelectBasePrice;
    this.switchPriceAutoUpdate = switchPriceAutoUpdate;
    this.tvHint = tvHint;
    this.tvPrecision = tvPrecision;
    this.tvPrecisionTip = tvPrecisionTip;
    this.tvPriceAutoUpdateTip = tvPriceAutoUpdateTip;
    this.viewPrecision = viewPrecision;
    this.viewPriceAutoUpdate = viewPriceAutoUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root for the whole life of the binding, whether or not it was attached to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivitySalePriceScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // returned view is unattached, so the caller must install it, for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalePriceScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters suit its type, but attachment is deferred;
    // LayoutInflater returns the parent itself when attaching, and bind needs the inflated root
    // instead.
    View root = inflater.inflate(R.layout.activity_sale_price_scale, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attachment, so a missing view throws while the root is already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySalePriceScaleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found; success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups follow field order and stop at the first miss, so if both line and tv_hint are
      // absent, only line is reported.
      id = R.id.action_bar;
      // The result type is taken from the assignment, so a view that has this id but a different
      // class causes ClassCastException here rather than the missing-view error below.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.group_allocation;
      Group groupAllocation = ViewBindings.findChildViewById(rootView, id);
      if (groupAllocation == null) {
        break missingId;
      }

      id = R.id.group_precision;
      Group groupPrecision = ViewBindings.findChildViewById(rootView, id);
      if (groupPrecision == null) {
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

      id = R.id.iv_precision_arrow;
      ImageView ivPrecisionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrecisionArrow == null) {
        break missingId;
      }

      id = R.id.iv_price_auto_update_question;
      ImageView ivPriceAutoUpdateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceAutoUpdateQuestion == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // SettingJumpItem must be the exact class or a subclass of it at this id for the assignment
      // to succeed.
      id = R.id.sj_select_base_price;
      SettingJumpItem sjSelectBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (sjSelectBasePrice == null) {
        break missingId;
      }

      id = R.id.switch_price_auto_update;
      SwitchCompat switchPriceAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (switchPriceAutoUpdate == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_precision;
      TextView tvPrecision = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecision == null) {
        break missingId;
      }

      id = R.id.tv_precision_tip;
      TextView tvPrecisionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecisionTip == null) {
        break missingId;
      }

      id = R.id.tv_price_auto_update_tip;
      TextView tvPriceAutoUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAutoUpdateTip == null) {
        break missingId;
      }

      id = R.id.view_precision;
      View viewPrecision = ViewBindings.findChildViewById(rootView, id);
      if (viewPrecision == null) {
        break missingId;
      }

      id = R.id.view_price_auto_update;
      View viewPriceAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceAutoUpdate == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, which keeps every @NonNull field
      // filled.
      return new ActivitySalePriceScaleBinding((LinearLayout) rootView, actionBar, groupAllocation,
          groupPrecision, guidelineLeft, guidelineRight, ivPrecisionArrow,
          ivPriceAutoUpdateQuestion, ivQuestion, line, recyclerView, sjSelectBasePrice,
          switchPriceAutoUpdate, tvHint, tvPrecision, tvPrecisionTip, tvPriceAutoUpdateTip,
          viewPrecision, viewPriceAutoUpdate);
    }
    // getResourceName gives the package:type/entry form, so the message names the layout id rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout lacking a required view fails at bind time
    // instead of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
