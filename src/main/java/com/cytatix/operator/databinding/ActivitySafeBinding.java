/*
 * Binds the activity_safe layout, giving typed references to its root LinearLayout and 11 child
 * views, among them three SettingJumpItem views and a SimpleActionBar. inflate inflates the
 * layout, optionally adds it to a parent, and passes the root to bind; bind can also wrap a view
 * that is already inflated. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a binding exists only when all 11
 * are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivitySafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmailOval;

  @NonNull
  public final ImageView ivPhoneOval;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * Held under id ly_log_off, separate from sji_log_off below; bind looks each one up on its own
   * and stops if either is missing.
   */
  @NonNull
  public final LinearLayout lyLogOff;

  @NonNull
  public final SettingJumpItem sjiLogOff;

  @NonNull
  public final SettingJumpItem sjiPassword;

  @NonNull
  public final SettingJumpItem sjiWeChat;

  /**
   * Found by id top_bar, the same id name the other bindings here use; bind searches only below
   * the root it is given, so those layouts do not affect this lookup.
   */
  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * Parameter order must match the return statement in bind; several parameters share a type, so
   * swapping two same-typed arguments there would compile but bind the wrong views.
   */
  private ActivitySafeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmailOval,
      @NonNull ImageView ivPhoneOval, @NonNull LinearLayout llEmail, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout lyLogOff, @NonNull SettingJumpItem sjiLogOff,
      @NonNull SettingJumpItem sjiPassword, @NonNull SettingJumpItem sjiWeChat,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvEmail, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivEmailOval = ivEmailOval;
    this.ivPhoneOval = ivPhoneOval;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.lyLogOff = lyLogOff;
    this.sjiLogOff = sjiLogOff;
    this.sjiPassword = sjiPassword;
    this.sjiWeChat = sjiWeChat;
    this.topBar = topBar;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off in this call, so the return value is the layout's root; with attachToParent
    // true and a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from iv_email_oval to tv_phone, so if only tv_email and tv_phone are missing the
   * message names tv_email.
   */
  @NonNull
  public static ActivitySafeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.iv_email_oval;
      ImageView ivEmailOval = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailOval == null) {
        break missingId;
      }

      id = R.id.iv_phone_oval;
      ImageView ivPhoneOval = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneOval == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ly_log_off;
      LinearLayout lyLogOff = ViewBindings.findChildViewById(rootView, id);
      if (lyLogOff == null) {
        break missingId;
      }

      id = R.id.sji_log_off;
      // The assignment casts findChildViewById's generic result; a view with id sji_log_off that
      // is not a SettingJumpItem throws ClassCastException instead of reaching the missing-view
      // message.
      SettingJumpItem sjiLogOff = ViewBindings.findChildViewById(rootView, id);
      if (sjiLogOff == null) {
        break missingId;
      }

      id = R.id.sji_password;
      SettingJumpItem sjiPassword = ViewBindings.findChildViewById(rootView, id);
      if (sjiPassword == null) {
        break missingId;
      }

      id = R.id.sji_we_chat;
      SettingJumpItem sjiWeChat = ViewBindings.findChildViewById(rootView, id);
      if (sjiWeChat == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivitySafeBinding((LinearLayout) rootView, ivEmailOval, ivPhoneOval, llEmail,
          llPhone, lyLogOff, sjiLogOff, sjiPassword, sjiWeChat, topBar, tvEmail, tvPhone);
    }
    // Runs only after a break, with id holding the failed lookup's id; getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
