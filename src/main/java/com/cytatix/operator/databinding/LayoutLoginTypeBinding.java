/*
 * Wraps the layout_login_type layout, whose root is a RadioGroup, in an object that exposes that
 * group and its two radio buttons. inflate inflates the layout and hands it to bind. bind casts
 * the root, looks up the email button and then the phone button, and throws naming the first one
 * that is missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutLoginTypeBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RadioButton tvEmailLogin;

  @NonNull
  public final RadioButton tvPhoneLogin;

  /**
   * rootView and rgType receive the same RadioGroup from bind.
   */
  private LayoutLoginTypeBinding(@NonNull RadioGroup rootView, @NonNull RadioGroup rgType,
      @NonNull RadioButton tvEmailLogin, @NonNull RadioButton tvPhoneLogin) {
    this.rootView = rootView;
    this.rgType = rgType;
    this.tvEmailLogin = tvEmailLogin;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only through the addView below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_login_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The root is the group itself, so a root of another class fails here with
      // ClassCastException.
      RadioGroup rgType = (RadioGroup) rootView;

      id = R.id.tv_email_login;
      // A view under this id that is not a RadioButton fails the implicit cast rather than
      // returning null.
      RadioButton tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      RadioButton tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      return new LayoutLoginTypeBinding((RadioGroup) rootView, rgType, tvEmailLogin, tvPhoneLogin);
    }
    // When tv_email_login is missing, tv_phone_login is never searched, so the message can name
    // only the email button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
