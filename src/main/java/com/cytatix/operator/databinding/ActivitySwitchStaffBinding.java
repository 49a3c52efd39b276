/*
 * Holds typed references to the views of the activity_switch_staff layout so callers can reach
 * them without repeated lookups. A caller either uses one of the two inflate methods, both of
 * which end in bind, or passes an already inflated root straight to bind. bind resolves thirty ids
 * under the root in a fixed order. Only when every one is found does it build the object. The
 * first missing id stops it with a NullPointerException that names that id. All references are
 * final and set once, so they never change after construction.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind reaches it only after all thirty lookups succeed.
 */
public final class ActivitySwitchStaffBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its LinearLayout type rests only on the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the view found under the matching snake_case id. For example, etCheckCode
   * comes from R.id.et_check_code and tvCropExit from R.id.tv_crop_exit.
   */
  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as RoundedImageView, so the view under iv_corporation_logo must be that class or a
   * subclass, not just any ImageView.
   */
  @NonNull
  public final RoundedImageView ivCorporationLogo;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivRememberPassword;

  @NonNull
  public final RoundedImageView ivStaffLogo;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llForgetPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llRememberPassword;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlCheckCode;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlStaff;

  /**
   * Only the reference is held here; the caller must give it a layout manager and an adapter
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvStaff;

  /**
   * The one field whose id, R.id.scrollView, is camel case and so matches the field name
   * unchanged.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCorporationName;

  @NonNull
  public final TextView tvCropExit;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvStaffAccount;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Only bind calls this, passing views in field order. Many arguments share a type, such as the
   * ten TextViews, so swapping two of them would still compile but mislabel the views.
   */
  private ActivitySwitchStaffBinding(@NonNull LinearLayout rootView, @NonNull EditText etCheckCode,
      @NonNull EditText etPassword, @NonNull EditText etSearch, @NonNull ImageView ivAgree,
      @NonNull ImageView ivClear, @NonNull RoundedImageView ivCorporationLogo,
      @NonNull ImageView ivDrop, @NonNull ImageView ivRememberPassword,
      @NonNull RoundedImageView ivStaffLogo, @NonNull ImageView ivWechat,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llForgetPassword,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llRememberPassword,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlCheckCode,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlStaff,
      @NonNull RecyclerView rvStaff, @NonNull ScrollView scrollView,
      @NonNull TextView tvCorporationName, @NonNull TextView tvCropExit,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvGetCheckCode,
      @NonNull TextView tvLogin, @NonNull TextView tvReload, @NonNull TextView tvStaffAccount,
      @NonNull TextView tvStaffName, @NonNull TextView tvTermsOfService,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.etPassword = etPassword;
    this.etSearch = etSearch;
    this.ivAgree = ivAgree;
    this.ivClear = ivClear;
    this.ivCorporationLogo = ivCorporationLogo;
    this.ivDrop = ivDrop;
    this.ivRememberPassword = ivRememberPassword;
    this.ivStaffLogo = ivStaffLogo;
    this.ivWechat = ivWechat;
    this.llAccount = llAccount;
    this.llForgetPassword = llForgetPassword;
    this.llPassword = llPassword;
    this.llRememberPassword = llRememberPassword;
    this.rlAccount = rlAccount;
    this.rlCheckCode = rlCheckCode;
    this.rlPassword = rlPassword;
    this.rlStaff = rlStaff;
    this.rvStaff = rvStaff;
    this.scrollView = scrollView;
    this.tvCorporationName = tvCorporationName;
    this.tvCropExit = tvCropExit;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvLogin = tvLogin;
    this.tvReload = tvReload;
    this.tvStaffAccount = tvStaffAccount;
    this.tvStaffName = tvStaffName;
    this.tvTermsOfService = tvTermsOfService;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Returns the same LinearLayout that was handed to bind. It is typed narrowly so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place it, for instance via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attach is always
    // false here, so inflate returns the layout's own root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_switch_staff, parent, false);
    // Attaching happens by hand after inflation. A true flag requires a non-null parent, or this
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, including one inflated elsewhere, as long as the ids below exist somewhere
   * under it and the root itself is a LinearLayout.
   */
  @NonNull
  public static ActivitySwitchStaffBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still set, for the error below.
    int id;
    // Each lookup either falls through to the next or breaks out. The block's last statement
    // returns, so reaching the lines after the block always means a view was missing.
    missingId: {
      // The order of checks only affects the error message. If both et_password and tv_login are
      // absent, the message names et_password because it is checked first.
      id = R.id.et_check_code;
      // findChildViewById searches below rootView. The assignment to a typed local casts the
      // result, so a view of the wrong class under this id throws ClassCastException here instead
      // of the missing-view error.
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_corporation_logo;
      RoundedImageView ivCorporationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorporationLogo == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_remember_password;
      ImageView ivRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivRememberPassword == null) {
        break missingId;
      }

      id = R.id.iv_staff_logo;
      RoundedImageView ivStaffLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffLogo == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_forget_password;
      LinearLayout llForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (llForgetPassword == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_remember_password;
      LinearLayout llRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (llRememberPassword == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_check_code;
      RelativeLayout rlCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckCode == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_staff;
      RelativeLayout rlStaff = ViewBindings.findChildViewById(rootView, id);
      if (rlStaff == null) {
        break missingId;
      }

      // The RecyclerView type must match exactly the class in the layout or a subclass of it, by
      // the same cast rule as every lookup.
      id = R.id.rv_staff;
      RecyclerView rvStaff = ViewBindings.findChildViewById(rootView, id);
      if (rvStaff == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_corporation_name;
      TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporationName == null) {
        break missingId;
      }

      id = R.id.tv_crop_exit;
      TextView tvCropExit = ViewBindings.findChildViewById(rootView, id);
      if (tvCropExit == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_check_code;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_staff_account;
      TextView tvStaffAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffAccount == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null views. The root is cast to
      // LinearLayout, so a root of any other type throws ClassCastException even when every child
      // exists.
      return new ActivitySwitchStaffBinding((LinearLayout) rootView, etCheckCode, etPassword,
          etSearch, ivAgree, ivClear, ivCorporationLogo, ivDrop, ivRememberPassword, ivStaffLogo,
          ivWechat, llAccount, llForgetPassword, llPassword, llRememberPassword, rlAccount,
          rlCheckCode, rlPassword, rlStaff, rvStaff, scrollView, tvCorporationName, tvCropExit,
          tvForgetPassword, tvGetCheckCode, tvLogin, tvReload, tvStaffAccount, tvStaffName,
          tvTermsOfService, tvVersionName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/et_password rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as soon as one view is missing; no partly filled object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
