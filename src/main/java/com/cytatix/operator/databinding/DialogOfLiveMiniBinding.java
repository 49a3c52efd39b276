/*
 * Binds the dialog_of_live_mini layout under a FrameLayout root, with fourteen child views: five
 * images, two containers, one plain text view, five BoldTextViews and a bare View. Several come in
 * pairs, such as tvTitle and tvShareTitle or ivCorpLogo and ivShareCorpLogo, and each member of a
 * pair is a separate field bound to its own id. inflate creates the root and calls bind. bind
 * checks the children one by one in field order and throws at the first absent id, so callers get
 * either a complete binding or an exception.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class DialogOfLiveMiniBinding implements ViewBinding {
  /**
   * The root stays private and is handed out only by getRoot; every child is a public final field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCorpLogo;

  @NonNull
  public final ImageView ivFlowerCode;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareCorpLogo;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final BoldTextView tvShareCorpName;

  @NonNull
  public final BoldTextView tvShareTime;

  @NonNull
  public final BoldTextView tvShareTitle;

  @NonNull
  public final BoldTextView tvTime;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View view;

  private DialogOfLiveMiniBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCorpLogo, @NonNull ImageView ivFlowerCode, @NonNull ImageView ivShare,
      @NonNull ImageView ivShareCorpLogo, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llShare, @NonNull TextView tvCorpName,
      @NonNull BoldTextView tvShareCorpName, @NonNull BoldTextView tvShareTime,
      @NonNull BoldTextView tvShareTitle, @NonNull BoldTextView tvTime,
      @NonNull BoldTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCorpLogo = ivCorpLogo;
    this.ivFlowerCode = ivFlowerCode;
    this.ivShare = ivShare;
    this.ivShareCorpLogo = ivShareCorpLogo;
    this.llSave = llSave;
    this.llShare = llShare;
    this.tvCorpName = tvCorpName;
    this.tvShareCorpName = tvShareCorpName;
    this.tvShareTime = tvShareTime;
    this.tvShareTitle = tvShareTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Returns the root as FrameLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no container layout params.
   */
  @NonNull
  public static DialogOfLiveMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is never delegated to the inflater; parent supplies only layout params, and
   * attachToParent true with a null parent fails in addView.
   */
  @NonNull
  public static DialogOfLiveMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_of_live_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records its id before the lookup, so a break leaves id on the first missing child;
   * if tv_corp_name and tv_time were both absent, only tv_corp_name appears in the message.
   */
  @NonNull
  public static DialogOfLiveMiniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_corp_logo;
      ImageView ivCorpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpLogo == null) {
        break missingId;
      }

      id = R.id.iv_flower_code;
      ImageView ivFlowerCode = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerCode == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Looked up separately from iv_corp_logo, so each of the pair must exist under its own id
      // for the binding to be built.
      id = R.id.iv_share_corp_logo;
      ImageView ivShareCorpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCorpLogo == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      // The share variants are BoldTextViews, while tv_corp_name above is a plain TextView; a view
      // with the wrong type under one of these ids surfaces as a ClassCastException.
      id = R.id.tv_share_corp_name;
      BoldTextView tvShareCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCorpName == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      BoldTextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      BoldTextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BoldTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final lookup; passing it means all fourteen children were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout, even if every child exists.
      return new DialogOfLiveMiniBinding((FrameLayout) rootView, ivClose, ivCorpLogo, ivFlowerCode,
          ivShare, ivShareCorpLogo, llSave, llShare, tvCorpName, tvShareCorpName, tvShareTime,
          tvShareTitle, tvTime, tvTitle, view);
    }
    // Only reached by a break, so id always names the child that failed; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
