/*
 * Binds the dialog_of_good_source_mini layout, exposing its close, flower-code and share images
 * and its save and share containers as fields under a FrameLayout root. inflate creates the root
 * and then calls bind. bind looks up the five children in a fixed order and throws naming the
 * first one missing, so a returned binding always has every field set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DialogOfGoodSourceMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlowerCode;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  private DialogOfGoodSourceMiniBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFlowerCode, @NonNull ImageView ivShare, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFlowerCode = ivFlowerCode;
    this.ivShare = ivShare;
    this.llSave = llSave;
    this.llShare = llShare;
  }

  /**
   * Returns the root typed as FrameLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfGoodSourceMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; parent is used only for layout params, and the root is added
   * manually when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogOfGoodSourceMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_of_good_source_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before every lookup so that a break leaves it on the first absent child; if
   * iv_share and ll_save were both missing, the message names iv_share.
   */
  @NonNull
  public static DialogOfGoodSourceMiniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // All five lookups succeeded; a root that is not a FrameLayout still fails here with
      // ClassCastException.
      return new DialogOfGoodSourceMiniBinding((FrameLayout) rootView, ivClose, ivFlowerCode,
          ivShare, llSave, llShare);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
