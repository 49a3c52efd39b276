/*
 * Gives typed access to the ten views of the activity_bind_account layout, among them the phone,
 * email and check-code inputs and the action bar. The inflate overloads create the view tree and
 * pass its root to bind. bind resolves every child by id and constructs the holder only when all
 * are present; a single missing view stops it with an exception. After that, the public fields and
 * getRoot are all a caller needs.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityBindAccountBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llChangeBind;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCurrentAccount;

  @NonNull
  public final TextView tvGetCheckCode;

  /**
   * Only bind calls this, so each reference passed in has already been found non-null.
   */
  private ActivityBindAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText etCheckCode,
      @NonNull EditText etEmail, @NonNull EditText etPhone, @NonNull LinearLayout llChangeBind,
      @NonNull LinearLayout llPhone, @NonNull SimpleActionBar topBar, @NonNull TextView tvCommit,
      @NonNull TextView tvCountry, @NonNull TextView tvCurrentAccount,
      @NonNull TextView tvGetCheckCode) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.llChangeBind = llChangeBind;
    this.llPhone = llPhone;
    this.topBar = topBar;
    this.tvCommit = tvCommit;
    this.tvCountry = tvCountry;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvGetCheckCode = tvGetCheckCode;
  }

  /**
   * Returns the same LinearLayout that bind received, unwrapped and with no copy made.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; attachment happens
   * afterwards through addView. For that reason a null parent combined with attachToParent true
   * fails at the addView call.
   */
  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout at the end means rootView must be that type, not just any View that
   * holds these ids.
   */
  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup so the code after the block can name the view that was not
    // found. The order is alphabetical, so a layout missing both et_email and et_phone reports
    // et_email.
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

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_change_bind;
      LinearLayout llChangeBind = ViewBindings.findChildViewById(rootView, id);
      if (llChangeBind == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      id = R.id.tv_current_account;
      TextView tvCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_get_check_code;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      return new ActivityBindAccountBinding((LinearLayout) rootView, etCheckCode, etEmail, etPhone,
          llChangeBind, llPhone, topBar, tvCommit, tvCountry, tvCurrentAccount, tvGetCheckCode);
    }
    // getResourceName maps the stored id to its resource name, so the exception message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
