/*
 * Binds the dialog_invite_supplier layout, whose root is a RelativeLayout, to twelve typed fields.
 * These are a cancel icon, a code image with its tips text, corporate name and contact texts, a
 * loading bar, a retry text, and three LinearLayout rows plus a ConstraintLayout share area. The
 * inflate overloads inflate the layout and pass the root to bind; callers holding a root can also
 * call bind directly. Bind checks every child in a fixed order and constructs the holder only if
 * all of them exist. Callers then read the public final fields directly, and none of them is
 * reassigned.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DialogInviteSupplierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRqCode;

  /**
   * The three LinearLayout fields and lyShareView are containers, so callers can hide, show or
   * listen on a whole group through one reference.
   */
  @NonNull
  public final LinearLayout lyCorpInfo;

  @NonNull
  public final LinearLayout lySaveAlbum;

  @NonNull
  public final ConstraintLayout lyShareView;

  @NonNull
  public final LinearLayout lyToWechat;

  /**
   * pbLoading is a ContentLoadingProgressBar, so it has its own show and hide calls for the
   * loading state, separate from the retry text.
   */
  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvRqCodeTips;

  private DialogInviteSupplierBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivRqCode, @NonNull LinearLayout lyCorpInfo,
      @NonNull LinearLayout lySaveAlbum, @NonNull ConstraintLayout lyShareView,
      @NonNull LinearLayout lyToWechat, @NonNull ContentLoadingProgressBar pbLoading,
      @NonNull TextView tvContactName, @NonNull TextView tvContactPhone,
      @NonNull TextView tvCorpName, @NonNull TextView tvRetry, @NonNull TextView tvRqCodeTips) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivRqCode = ivRqCode;
    this.lyCorpInfo = lyCorpInfo;
    this.lySaveAlbum = lySaveAlbum;
    this.lyShareView = lyShareView;
    this.lyToWechat = lyToWechat;
    this.pbLoading = pbLoading;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvCorpName = tvCorpName;
    this.tvRetry = tvRetry;
    this.tvRqCodeTips = tvRqCodeTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root stays detached and has no parent
    // layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; false keeps the
    // root detached, and the manual addView that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invite_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteSupplierBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each of the twelve lookups stores its id before searching, so a break always leaves id
    // naming the view just missed. For example, if the first five resolve and ly_to_wechat does
    // not, id is R.id.ly_to_wechat and the last six views are never searched.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_rq_code;
      ImageView ivRqCode = ViewBindings.findChildViewById(rootView, id);
      if (ivRqCode == null) {
        break missingId;
      }

      id = R.id.ly_corp_info;
      LinearLayout lyCorpInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyCorpInfo == null) {
        break missingId;
      }

      id = R.id.ly_save_album;
      LinearLayout lySaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lySaveAlbum == null) {
        break missingId;
      }

      id = R.id.ly_share_view;
      // The lookup result is cast to the declared type, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException rather than being reported as missing.
      ConstraintLayout lyShareView = ViewBindings.findChildViewById(rootView, id);
      if (lyShareView == null) {
        break missingId;
      }

      id = R.id.ly_to_wechat;
      LinearLayout lyToWechat = ViewBindings.findChildViewById(rootView, id);
      if (lyToWechat == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // As with every lookup here, a child of a different class under pb_loading fails the cast
      // instead of yielding null.
      ContentLoadingProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_rq_code_tips;
      TextView tvRqCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRqCodeTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout: getRoot returns that type, and any other root throws
      // ClassCastException at this cast.
      return new DialogInviteSupplierBinding((RelativeLayout) rootView, ivCancel, ivRqCode,
          lyCorpInfo, lySaveAlbum, lyShareView, lyToWechat, pbLoading, tvContactName,
          tvContactPhone, tvCorpName, tvRetry, tvRqCodeTips);
    }
    // Turns the failing int id back into its full resource name, so the message shows the entry
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
