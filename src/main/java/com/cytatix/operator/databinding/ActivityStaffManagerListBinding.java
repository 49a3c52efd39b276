/*
 * Binds the activity_staff_manager_list layout to typed fields: inflate turns the layout resource
 * into a view tree and passes its root to bind. bind looks up 18 child views by id and fails on
 * the first one it cannot find; otherwise it stores them and the root in final fields. Callers
 * then reach the views through the public fields and attach getRoot() wherever the screen is
 * shown. The only state is what the constructor fixes, so each instance refers into the single
 * tree it was bound to.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ActivityStaffManagerListBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the passed root to that class before constructing;
   * getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlDelStaff;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RecyclerView staffRecyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelStaffWarning;

  @NonNull
  public final TextView tvDeleteHint;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStaffRole;

  @NonNull
  public final TextView tvTitle;

  private ActivityStaffManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull FrameLayout flTop,
      @NonNull RoundedImageView headImage, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlDelStaff, @NonNull RelativeLayout rlNormal,
      @NonNull RecyclerView staffRecyclerView, @NonNull TextView tvCancel,
      @NonNull TextView tvDelStaffWarning, @NonNull TextView tvDeleteHint,
      @NonNull TextView tvEmpty, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvStaffRole, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.flTop = flTop;
    this.headImage = headImage;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rlDelStaff = rlDelStaff;
    this.rlNormal = rlNormal;
    this.staffRecyclerView = staffRecyclerView;
    this.tvCancel = tvCancel;
    this.tvDelStaffWarning = tvDelStaffWarning;
    this.tvDeleteHint = tvDeleteHint;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStaffRole = tvStaffRole;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take the parent's layout
    // params while the add happens in the next step; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_staff_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffManagerListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its resource name.
    int id;
    // The id variable is set before each search, so on break it still holds the id that failed,
    // and the fixed order of checks decides which one is named when several are absent: with
    // cet_search present but fl_top missing, the block exits holding R.id.fl_top.
    missingId: {
      id = R.id.cet_search;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id.
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.head_image;
      RoundedImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_del_staff;
      RelativeLayout rlDelStaff = ViewBindings.findChildViewById(rootView, id);
      if (rlDelStaff == null) {
        break missingId;
      }

      id = R.id.rl_normal;
      RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.staff_recycler_view;
      RecyclerView staffRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (staffRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_del_staff_warning;
      TextView tvDelStaffWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDelStaffWarning == null) {
        break missingId;
      }

      id = R.id.tv_delete_hint;
      TextView tvDeleteHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteHint == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_staff_role;
      TextView tvStaffRole = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffRole == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed view's root is not a LinearLayout, as
      // when bind is given a view from another layout that happens to hold all these ids.
      return new ActivityStaffManagerListBinding((LinearLayout) rootView, cetSearch, flTop,
          headImage, ivAdd, ivBack, ivSearch, llSearch, rlDelStaff, rlNormal, staffRecyclerView,
          tvCancel, tvDelStaffWarning, tvDeleteHint, tvEmpty, tvName, tvPhone, tvStaffRole,
          tvTitle);
    }
    // getResourceName yields the full package:id/name form, so a missing fl_top produces a message
    // ending in ":id/fl_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
