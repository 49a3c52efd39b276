/*
 * Binds the price-modification layout: a LinearLayout root whose children include an action bar,
 * two setting-jump rows, a precision group with its arrow, label and tip, a list, a save button,
 * and hint and tip texts. The inflate overloads inflate the layout and forward the root to bind.
 * bind looks up seventeen children one after another, and only when all are present does it build
 * the binding through the private constructor. Callers keep the returned object for its public
 * fields and use getRoot as the view to display.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityModifyPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * Group is a ConstraintLayout helper that references other views by id; setting its visibility
   * applies to all of those views together.
   */
  @NonNull
  public final Group groupPrecision;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivPrecisionArrow;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final View keyboardBottomLine;

  /**
   * The binding sets no adapter or layout manager on the list; the caller configures them after
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View selectBasePriceLine;

  /**
   * sjModifyPriceType and sjSelectBasePrice share the SettingJumpItem type, so only their ids tell
   * them apart; swapping the ids in the layout would quietly swap the fields.
   */
  @NonNull
  public final SettingJumpItem sjModifyPriceType;

  @NonNull
  public final SettingJumpItem sjSelectBasePrice;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPrecision;

  @NonNull
  public final TextView tvPrecisionTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewPrecision;

  /**
   * Parameter order must match the argument order in bind. Several neighbours share a type (View,
   * TextView, SettingJumpItem), so a reordering would still compile and would assign the wrong
   * views to fields.
   */
  private ActivityModifyPriceBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull Group groupPrecision,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView ivPrecisionArrow, @NonNull ImageView ivQuestion,
      @NonNull View keyboardBottomLine, @NonNull RecyclerView recyclerView,
      @NonNull View selectBasePriceLine, @NonNull SettingJumpItem sjModifyPriceType,
      @NonNull SettingJumpItem sjSelectBasePrice, @NonNull TextView tvHint,
      @NonNull TextView tvPrecision, @NonNull TextView tvPrecisionTip, @NonNull TextView tvSave,
      @NonNull TextView tvTip, @NonNull View viewPrecision) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.groupPrecision = groupPrecision;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivPrecisionArrow = ivPrecisionArrow;
    this.ivQuestion = ivQuestion;
    this.keyboardBottomLine = keyboardBottomLine;
    this.recyclerView = recyclerView;
    this.selectBasePriceLine = selectBasePriceLine;
    this.sjModifyPriceType = sjModifyPriceType;
    this.sjSelectBasePrice = sjSelectBasePrice;
    this.tvHint = tvHint;
    this.tvPrecision = tvPrecision;
    this.tvPrecisionTip = tvPrecisionTip;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.viewPrecision = viewPrecision;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs in order to cast it to LinearLayout; attaching is then done by addView.
    View root = inflater.inflate(R.layout.activity_modify_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPriceBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // Seventeen lookups follow in field order, and the first null one breaks out with id naming
      // it. For example, a layout lacking both iv_question and tv_hint reports iv_question,
      // because it is checked sixth.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      // Plain View fields such as this line only need an element with the id to exist; any View
      // subclass in the layout satisfies the lookup.
      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_base_price_line;
      View selectBasePriceLine = ViewBindings.findChildViewById(rootView, id);
      if (selectBasePriceLine == null) {
        break missingId;
      }

      id = R.id.sj_modify_price_type;
      SettingJumpItem sjModifyPriceType = ViewBindings.findChildViewById(rootView, id);
      if (sjModifyPriceType == null) {
        break missingId;
      }

      id = R.id.sj_select_base_price;
      SettingJumpItem sjSelectBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (sjSelectBasePrice == null) {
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

      id = R.id.view_precision;
      View viewPrecision = ViewBindings.findChildViewById(rootView, id);
      if (viewPrecision == null) {
        break missingId;
      }

      // All seventeen references are non-null here; the constructor receives them by position,
      // alongside the root cast to LinearLayout.
      return new ActivityModifyPriceBinding((LinearLayout) rootView, actionBar, groupPrecision,
          guidelineLeft, guidelineRight, ivPrecisionArrow, ivQuestion, keyboardBottomLine,
          recyclerView, selectBasePriceLine, sjModifyPriceType, sjSelectBasePrice, tvHint,
          tvPrecision, tvPrecisionTip, tvSave, tvTip, viewPrecision);
    }
    // The NullPointerException carries the full resource name. A layout change that drops or
    // renames any of the seventeen ids therefore fails at bind time with that name, before any
    // field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
