/*
 * Binds the views of the phone login layout, a LinearLayout root with fourteen required
 * descendants, to typed final fields. Either inflate overload creates the layout and passes its
 * root to bind. Bind checks each child in declaration order and breaks out on the first absent one
 * to report its resource name; otherwise it hands all fourteen to the private constructor. The
 * four numbered ImageView fields and four numbered NumberTextView fields have ids that differ only
 * by the trailing digit, so the ids in the layout and the lookups here must change together.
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

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Instances exist only through bind, so every public field is non-null and fixed once the binding
 * is built.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckCode;

  /**
   * ivNumber1 to ivNumber4 are separate fields with their own lookups; adding a fifth needs a new
   * field, constructor parameter and lookup.
   */
  @NonNull
  public final ImageView ivNumber1;

  @NonNull
  public final ImageView ivNumber2;

  @NonNull
  public final ImageView ivNumber3;

  @NonNull
  public final ImageView ivNumber4;

  @NonNull
  public final LinearLayout llCode;

  /**
   * bind fails with a ClassCastException if the view with id top_bar is not a SimpleActionBar.
   */
  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvLogin;

  /**
   * As with the image views, each numbered NumberTextView is looked up by its own id, tv_number1
   * to tv_number4.
   */
  @NonNull
  public final NumberTextView tvNumber1;

  @NonNull
  public final NumberTextView tvNumber2;

  @NonNull
  public final NumberTextView tvNumber3;

  @NonNull
  public final NumberTextView tvNumber4;

  private ActivityPhoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCheckCode, @NonNull ImageView ivNumber1, @NonNull ImageView ivNumber2,
      @NonNull ImageView ivNumber3, @NonNull ImageView ivNumber4, @NonNull LinearLayout llCode,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAccount,
      @NonNull TextView tvGetCheckCode, @NonNull TextView tvLogin, @NonNull NumberTextView tvNumber1,
      @NonNull NumberTextView tvNumber2, @NonNull NumberTextView tvNumber3,
      @NonNull NumberTextView tvNumber4) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.ivNumber1 = ivNumber1;
    this.ivNumber2 = ivNumber2;
    this.ivNumber3 = ivNumber3;
    this.ivNumber4 = ivNumber4;
    this.llCode = llCode;
    this.topBar = topBar;
    this.tvAccount = tvAccount;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvLogin = tvLogin;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvNumber4 = tvNumber4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout parameters during inflation; attaching is done afterwards by
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed check jump straight to the error code below, skipping the
    // return, with id left at the value that failed.
    missingId: {
      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.iv_number1;
      ImageView ivNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber1 == null) {
        break missingId;
      }

      id = R.id.iv_number2;
      ImageView ivNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber2 == null) {
        break missingId;
      }

      id = R.id.iv_number3;
      ImageView ivNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber3 == null) {
        break missingId;
      }

      id = R.id.iv_number4;
      ImageView ivNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber4 == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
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

      id = R.id.tv_number1;
      NumberTextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number2;
      NumberTextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_number3;
      NumberTextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_number4;
      NumberTextView tvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber4 == null) {
        break missingId;
      }

      // The root cast happens only here, so a root other than a LinearLayout is detected after all
      // fourteen lookups succeed.
      return new ActivityPhoneLoginBinding((LinearLayout) rootView, etCheckCode, ivNumber1,
          ivNumber2, ivNumber3, ivNumber4, llCode, topBar, tvAccount, tvGetCheckCode, tvLogin,
          tvNumber1, tvNumber2, tvNumber3, tvNumber4);
    }
    // If several views are absent only the first in lookup order is reported; with et_check_code
    // missing, the message names it even when others are gone too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
