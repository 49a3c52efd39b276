/*
 * Binds the activity_log_off layout. inflate creates the view tree, and bind looks up fourteen
 * required children below a FrameLayout root and holds them in public final fields next to the
 * root. The lookups run in a fixed order inside a labeled block. The first one that returns null
 * sends control past the block, where the remembered id is turned into a resource name for the
 * exception. The binding is built only when every lookup succeeds, so a caller never sees a partly
 * filled instance.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityLogOffBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It stays private while each child below is
   * exposed as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtVerificationCode;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ConstraintLayout lyLogOffTip;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvLogOffTip0;

  @NonNull
  public final TextView tvLogOffTip1;

  @NonNull
  public final TextView tvLogOffTip2;

  @NonNull
  public final TextView tvServicePrivacy5;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvVerificationCodePhone;

  @NonNull
  public final TextView tvVerificationCodeTitle;

  private ActivityLogOffBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtVerificationCode, @NonNull ImageView ivAgree,
      @NonNull ConstraintLayout lyLogOffTip, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvCorpName, @NonNull TextView tvGetVerificationCode,
      @NonNull TextView tvLogOff, @NonNull TextView tvLogOffTip0, @NonNull TextView tvLogOffTip1,
      @NonNull TextView tvLogOffTip2, @NonNull TextView tvServicePrivacy5,
      @NonNull TextView tvTermsOfService, @NonNull TextView tvVerificationCodePhone,
      @NonNull TextView tvVerificationCodeTitle) {
    this.rootView = rootView;
    this.edtVerificationCode = edtVerificationCode;
    this.ivAgree = ivAgree;
    this.lyLogOffTip = lyLogOffTip;
    this.topBar = topBar;
    this.tvCorpName = tvCorpName;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvLogOff = tvLogOff;
    this.tvLogOffTip0 = tvLogOffTip0;
    this.tvLogOffTip1 = tvLogOffTip1;
    this.tvLogOffTip2 = tvLogOffTip2;
    this.tvServicePrivacy5 = tvServicePrivacy5;
    this.tvTermsOfService = tvTermsOfService;
    this.tvVerificationCodePhone = tvVerificationCodePhone;
    this.tvVerificationCodeTitle = tvVerificationCodeTitle;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only supplies layout params. Adding the root by hand
    // afterwards keeps the returned value the layout root rather than the parent, and it requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if the first six views are found and tv_log_off is not, id names
    // tv_log_off and the remaining seven lookups never run.
    missingId: {
      id = R.id.edt_verification_code;
      EditText edtVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      // A ConstraintLayout is bound here while the root is a FrameLayout, so the two are different
      // views of the tree.
      id = R.id.ly_log_off_tip;
      ConstraintLayout lyLogOffTip = ViewBindings.findChildViewById(rootView, id);
      if (lyLogOffTip == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      TextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_log_off_tip0;
      TextView tvLogOffTip0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOffTip0 == null) {
        break missingId;
      }

      id = R.id.tv_log_off_tip1;
      TextView tvLogOffTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOffTip1 == null) {
        break missingId;
      }

      id = R.id.tv_log_off_tip2;
      TextView tvLogOffTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOffTip2 == null) {
        break missingId;
      }

      id = R.id.tv_service_privacy5;
      TextView tvServicePrivacy5 = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrivacy5 == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_phone;
      TextView tvVerificationCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodePhone == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_title;
      TextView tvVerificationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new ActivityLogOffBinding((FrameLayout) rootView, edtVerificationCode, ivAgree,
          lyLogOffTip, topBar, tvCorpName, tvGetVerificationCode, tvLogOff, tvLogOffTip0,
          tvLogOffTip1, tvLogOffTip2, tvServicePrivacy5, tvTermsOfService, tvVerificationCodePhone,
          tvVerificationCodeTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
