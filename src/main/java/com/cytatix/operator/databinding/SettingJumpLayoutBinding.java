/*
 * Binds the setting_jump_layout views, an ImageView and three TextViews under a RelativeLayout
 * root, to final fields. Both inflate overloads route into bind, which resolves each child id and
 * throws with the resource name of the first absent one. Unlike the other children, rlContent is
 * not looked up: it is the root view itself.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class SettingJumpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * Refers to the same object as rootView, so getRoot() and rlContent can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvSettingText;

  @NonNull
  public final TextView tvTitle;

  private SettingJumpLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRightIcon,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvDot,
      @NonNull TextView tvSettingText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.rlContent = rlContent;
    this.tvDot = tvDot;
    this.tvSettingText = tvSettingText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingJumpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingJumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent only for its layout parameters; attaching happens in
    // the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_jump_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingJumpLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so there is no null check here and id still
      // holds iv_right_icon; a root that is not a RelativeLayout throws ClassCastException at this
      // line.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_setting_text;
      TextView tvSettingText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SettingJumpLayoutBinding((RelativeLayout) rootView, ivRightIcon, rlContent, tvDot,
          tvSettingText, tvTitle);
    }
    // Reached only after a break, with id naming the first of iv_right_icon, tv_dot,
    // tv_setting_text or tv_title that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
