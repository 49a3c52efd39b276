/*
 * Inflates a LinearLayout-rooted layout and binds two required TextViews into public final fields.
 * Both inflate overloads end in bind, which checks tv_setting_guide_jump before
 * tv_setting_guide_know and either returns a holder with both set or throws, naming the first id
 * not found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutOfSettingGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSettingGuideJump;

  @NonNull
  public final TextView tvSettingGuideKnow;

  private LayoutOfSettingGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSettingGuideJump, @NonNull TextView tvSettingGuideKnow) {
    this.rootView = rootView;
    this.tvSettingGuideJump = tvSettingGuideJump;
    this.tvSettingGuideKnow = tvSettingGuideKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSettingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSettingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, because attachToRoot is false. attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_of_setting_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view containing both ids, but it must itself be a LinearLayout for the
   * constructor cast to succeed.
   */
  @NonNull
  public static LayoutOfSettingGuideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.tv_setting_guide_jump;
      TextView tvSettingGuideJump = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingGuideJump == null) {
        break missingId;
      }

      id = R.id.tv_setting_guide_know;
      TextView tvSettingGuideKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingGuideKnow == null) {
        break missingId;
      }

      return new LayoutOfSettingGuideBinding((LinearLayout) rootView, tvSettingGuideJump,
          tvSettingGuideKnow);
    }
    // Because jump is checked first, a layout missing both ids reports tv_setting_guide_jump. A
    // layout missing only the second reports tv_setting_guide_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
