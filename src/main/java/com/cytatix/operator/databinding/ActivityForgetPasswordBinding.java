/*
 * Gives typed access to the views of the activity_forget_password layout, so callers can use each
 * input field and button without looking up ids themselves. A caller gets an instance from one of
 * the inflate methods, which build the view tree and pass its root to bind, or calls bind directly
 * on a tree that already exists. bind looks up every expected id in a fixed order. It either
 * returns a binding with all fields filled or throws, naming the first id it could not find, so a
 * returned instance never holds a null view. The nested group_type view is wrapped in its own
 * LayoutLoginTypeBinding instead of being stored as a plain view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Root of the layout: bind casts the view it receives to LinearLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etPhone;

  /**
   * Wraps the group_type view. LayoutLoginTypeBinding.bind resolves the children inside it, not
   * this class.
   */
  @NonNull
  public final LayoutLoginTypeBinding groupType;

  @NonNull
  public final ImageView ivSelectAccount;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryStaff;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, which is
   * why each field can keep its NonNull promise.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCheckCode, @NonNull EditText etEmail, @NonNull EditText etPassword1,
      @NonNull EditText etPassword2, @NonNull EditText etPhone,
      @NonNull LayoutLoginTypeBinding groupType, @NonNull ImageView ivSelectAccount,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llPhone, @NonNull TextView tvAccount,
      @NonNull TextView tvCommit, @NonNull TextView tvCountry, @NonNull TextView tvCountryStaff,
      @NonNull TextView tvGetCheckCode, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.etEmail = etEmail;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etPhone = etPhone;
    this.groupType = groupType;
    this.ivSelectAccount = ivSelectAccount;
    this.llAccount = llAccount;
    this.llPhone = llPhone;
    this.tvAccount = tvAccount;
    this.tvCommit = tvCommit;
    this.tvCountry = tvCountry;
    this.tvCountryStaff = tvCountryStaff;
    this.tvGetCheckCode = tvGetCheckCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the inflated root gets no layout params from a
    // parent, and placing it on screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout's own root rather
    // than the parent. A given parent still supplies layout params, and the root is added to it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view it was
    // after, which skips the return. Reaching the code after the block therefore always means a
    // view was missing.
    missingId: {
      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password1;
      EditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.group_type;
      View groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }
      // The included layout is bound only after group_type itself was found, so
      // LayoutLoginTypeBinding.bind never receives null from here.
      LayoutLoginTypeBinding binding_groupType = LayoutLoginTypeBinding.bind(groupType);

      id = R.id.iv_select_account;
      ImageView ivSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAccount == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_staff;
      TextView tvCountryStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryStaff == null) {
        break missingId;
      }

      id = R.id.tv_get_check_code;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot's return type. A layout with any other root type
      // would throw ClassCastException here instead of returning a binding.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, etCheckCode, etEmail,
          etPassword1, etPassword2, etPhone, binding_groupType, ivSelectAccount, llAccount,
          llPhone, tvAccount, tvCommit, tvCountry, tvCountryStaff, tvGetCheckCode, viewLine);
    }
    // Converts the numeric id into its full resource name, such as <package>:id/et_email when the
    // email field is absent, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
