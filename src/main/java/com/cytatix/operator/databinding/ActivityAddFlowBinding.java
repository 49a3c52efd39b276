/*
 * Holds typed references to the views of the activity_add_flow layout so callers reach them
 * through fields instead of repeated id lookups. Both inflate methods end in bind, and callers
 * that already have an inflated root can call bind directly. bind looks up seventeen child views
 * in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. Only when every lookup succeeds does it build the instance. The root must be a
 * LinearLayout, because bind casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;

public final class ActivityAddFlowBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; the child views are reached through the
   * public fields below.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final NumberEditTextView etAmount;

  @NonNull public final TagFlowLayout flType;

  @NonNull public final ImageView ivType;

  @NonNull public final View lineKeyboard;

  @NonNull public final LinearLayout llInclusive;

  @NonNull public final ScrollRecyclerView rvRemarkImage;

  @NonNull public final SettingJumpItem sjRemark;

  @NonNull public final SettingJumpItem sjStore;

  @NonNull public final SettingJumpItem sjTarget;

  @NonNull public final SettingJumpItem sjTax;

  @NonNull public final SettingJumpItem sjTime;

  @NonNull public final SwitchCompat tbInclusive;

  @NonNull public final CommonTabActionBar topBar;

  @NonNull public final TextView tvPayType;

  @NonNull public final TextView tvSave;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvType;

  /**
   * Private, so every instance comes from bind, which has already confirmed that none of the
   * seventeen views is null.
   */
  private ActivityAddFlowBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etAmount, @NonNull TagFlowLayout flType,
      @NonNull ImageView ivType, @NonNull View lineKeyboard, @NonNull LinearLayout llInclusive,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull SettingJumpItem sjRemark,
      @NonNull SettingJumpItem sjStore, @NonNull SettingJumpItem sjTarget,
      @NonNull SettingJumpItem sjTax, @NonNull SettingJumpItem sjTime,
      @NonNull SwitchCompat tbInclusive, @NonNull CommonTabActionBar topBar,
      @NonNull TextView tvPayType, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.flType = flType;
    this.ivType = ivType;
    this.lineKeyboard = lineKeyboard;
    this.llInclusive = llInclusive;
    this.rvRemarkImage = rvRemarkImage;
    this.sjRemark = sjRemark;
    this.sjStore = sjStore;
    this.sjTarget = sjTarget;
    this.sjTax = sjTax;
    this.sjTime = sjTime;
    this.tbInclusive = tbInclusive;
    this.topBar = topBar;
    this.tvPayType = tvPayType;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build the root's
    // layout parameters from that parent without adding the root to it; the add happens below only
    // when requested.
    View root = inflater.inflate(R.layout.activity_add_flow, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is a shared exit: a failed lookup breaks out with id still holding the id
    // that failed, so the code after the block can report it, while a full pass returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.et_amount;
      // findChildViewById returns null when no child of the root carries this id, and that null
      // takes the break below.
      NumberEditTextView etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.fl_type;
      TagFlowLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.line_keyboard;
      View lineKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (lineKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_inclusive;
      LinearLayout llInclusive = ViewBindings.findChildViewById(rootView, id);
      if (llInclusive == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.sj_remark;
      SettingJumpItem sjRemark = ViewBindings.findChildViewById(rootView, id);
      if (sjRemark == null) {
        break missingId;
      }

      id = R.id.sj_store;
      SettingJumpItem sjStore = ViewBindings.findChildViewById(rootView, id);
      if (sjStore == null) {
        break missingId;
      }

      id = R.id.sj_target;
      SettingJumpItem sjTarget = ViewBindings.findChildViewById(rootView, id);
      if (sjTarget == null) {
        break missingId;
      }

      id = R.id.sj_tax;
      SettingJumpItem sjTax = ViewBindings.findChildViewById(rootView, id);
      if (sjTax == null) {
        break missingId;
      }

      id = R.id.sj_time;
      SettingJumpItem sjTime = ViewBindings.findChildViewById(rootView, id);
      if (sjTime == null) {
        break missingId;
      }

      id = R.id.tb_inclusive;
      SwitchCompat tbInclusive = ViewBindings.findChildViewById(rootView, id);
      if (tbInclusive == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTabActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here even though every child was found.
      return new ActivityAddFlowBinding((LinearLayout) rootView, etAmount, flType, ivType,
          lineKeyboard, llInclusive, rvRemarkImage, sjRemark, sjStore, sjTarget, sjTax, sjTime,
          tbInclusive, topBar, tvPayType, tvSave, tvTitle, tvType);
    }
    // Converts the numeric id of the failed lookup into its full resource name; for example, a
    // missing tv_save yields a name ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first in the lookup order above is named; with both
    // sj_tax and tv_type absent, the message names sj_tax.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
