/*
 * Binds the activity_user_info layout, rooted at a LinearLayout, to eight required child views.
 * Among them are a rounded image view, two LinearLayouts, a RelativeLayout, a SettingJumpItem, the
 * top bar and two TextViews. inflate builds the tree from the layout and hands the root to bind,
 * which finds each view by id and only then calls the private constructor. The resulting fields
 * are final and non-null, so code using the binding needs no null checks.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final SettingJumpItem sjiName;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvStaffAccount;

  @NonNull
  public final TextView tvStaffRole;

  /**
   * Stores the root and the eight checked views as given; private, so only bind can create
   * instances.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivUserHead, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llPermission, @NonNull RelativeLayout rlHead,
      @NonNull SettingJumpItem sjiName, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvStaffAccount, @NonNull TextView tvStaffRole) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.llAccount = llAccount;
    this.llPermission = llPermission;
    this.rlHead = rlHead;
    this.sjiName = sjiName;
    this.topBar = topBar;
    this.tvStaffAccount = tvStaffAccount;
    this.tvStaffRole = tvStaffRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the layout root, and a non-null parent only lends
    // layout params. When attachToParent is true the parent must be non-null, because the root is
    // added to it directly.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views below rootView for each required id; rootView itself must be a LinearLayout
   * for the cast at the end.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // A null lookup breaks out of this block to the throw after it, leaving id at the failed view.
    // With tv_staff_account and tv_staff_role both absent, tv_staff_account is checked first and
    // is the one reported.
    missingId: {
      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.sji_name;
      SettingJumpItem sjiName = ViewBindings.findChildViewById(rootView, id);
      if (sjiName == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_staff_account;
      TextView tvStaffAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffAccount == null) {
        break missingId;
      }

      id = R.id.tv_staff_role;
      TextView tvStaffRole = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffRole == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ActivityUserInfoBinding((LinearLayout) rootView, ivUserHead, llAccount,
          llPermission, rlHead, sjiName, topBar, tvStaffAccount, tvStaffRole);
    }
    // Converts the numeric id to its resource name for the error message; the exception is a
    // NullPointerException because a required view came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
