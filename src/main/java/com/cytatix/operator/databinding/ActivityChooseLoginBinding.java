/*
 * Binds the activity_choose_login layout to eighteen typed fields, two of which are nested
 * bindings for the group_phone and group_type sections. inflate builds the layout and passes its
 * root to bind. bind resolves each id in a fixed order and wraps the two group views in their own
 * binding classes. It calls the private constructor only if every lookup succeeds, and the first
 * missing id ends bind with a NullPointerException that names that resource. The layout's root
 * must be a RelativeLayout, because both getRoot and the final cast rely on that type.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivityChooseLoginBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as the RelativeLayout that
   * bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  /**
   * Nested binding for the group_phone subtree. The views inside that group are reached through
   * this object's fields, not as fields of this class.
   */
  @NonNull
  public final LayoutCountryPhoneBinding groupPhone;

  @NonNull
  public final LayoutLoginTypeBinding groupType;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and the layout
   * may use any View subclass for this id.
   */
  @NonNull
  public final View linePassword2;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginNext;

  @NonNull
  public final TextView tvSelectLanguage;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Typed as View even though its name starts with tv, so TextView calls need an explicit cast.
   * The same holds for tvSwitchServer.
   */
  @NonNull
  public final View tvSwitchFlavor;

  @NonNull
  public final View tvSwitchServer;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so instances come only from bind, which passes the two nested bindings rather than
   * the raw group views.
   */
  private ActivityChooseLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etPassword1, @NonNull EditText etPassword2,
      @NonNull LayoutCountryPhoneBinding groupPhone, @NonNull LayoutLoginTypeBinding groupType,
      @NonNull ImageView ivAgree, @NonNull ImageView ivArrow, @NonNull ImageView ivLogo,
      @NonNull View linePassword2, @NonNull LinearLayout llWechat,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLoginNext,
      @NonNull TextView tvSelectLanguage, @NonNull TextView tvSwitch,
      @NonNull View tvSwitchFlavor, @NonNull View tvSwitchServer,
      @NonNull TextView tvTermsOfService, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.groupPhone = groupPhone;
    this.groupType = groupType;
    this.ivAgree = ivAgree;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.linePassword2 = linePassword2;
    this.llWechat = llWechat;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginNext = tvLoginNext;
    this.tvSelectLanguage = tvSelectLanguage;
    this.tvSwitch = tvSwitch;
    this.tvSwitchFlavor = tvSwitchFlavor;
    this.tvSwitchServer = tvSwitchServer;
    this.tvTermsOfService = tvTermsOfService;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the result is unattached and carries no container layout params
    // until the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent, while
    // parent still supplies layout params. The addView below then does the attaching, which is why
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.et_email;
      // The generic findChildViewById casts to EditText at this assignment. A view with this id
      // but a different class throws ClassCastException here, not the missing-view exception.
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

      id = R.id.group_phone;
      View groupPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupPhone == null) {
        break missingId;
      }
      // The nested bind runs before group_type and every later id are looked up. Any exception
      // thrown inside it leaves this method before those checks happen.
      LayoutCountryPhoneBinding binding_groupPhone = LayoutCountryPhoneBinding.bind(groupPhone);

      id = R.id.group_type;
      View groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }
      // Built in the same way as the phone group: the raw view is checked for null first, and then
      // only its binding is kept.
      LayoutLoginTypeBinding binding_groupType = LayoutLoginTypeBinding.bind(groupType);

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line_password2;
      // Because the target type is View, this lookup cannot fail on type; only an absent id stops
      // it. The same is true of the tv_switch_flavor and tv_switch_server lookups.
      View linePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (linePassword2 == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_next;
      TextView tvLoginNext = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNext == null) {
        break missingId;
      }

      id = R.id.tv_select_language;
      TextView tvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_flavor;
      View tvSwitchFlavor = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchFlavor == null) {
        break missingId;
      }

      id = R.id.tv_switch_server;
      View tvSwitchServer = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchServer == null) {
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

      // The cast requires a RelativeLayout root, so a layout with a different root element throws
      // ClassCastException even though all eighteen lookups passed.
      return new ActivityChooseLoginBinding((RelativeLayout) rootView, etEmail, etPassword1,
          etPassword2, binding_groupPhone, binding_groupType, ivAgree, ivArrow, ivLogo,
          linePassword2, llWechat, tvForgetPassword, tvLoginNext, tvSelectLanguage, tvSwitch,
          tvSwitchFlavor, tvSwitchServer, tvTermsOfService, tvVersionName);
    }
    // id holds the value assigned just before the break, so the message names the first failed
    // lookup in the order above. For example, if et_email and tv_version_name are both absent, it
    // reports et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
