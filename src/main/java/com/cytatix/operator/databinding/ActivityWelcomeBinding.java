/*
 * Binds a layout whose root is a FrameLayout. inflate builds the tree and passes its root to bind.
 * bind finds an inner frame, a rounded image, a linear layout and a text label by id, and throws
 * if any is missing. Only after all four are found is the root cast to FrameLayout and the binding
 * built, so getRoot and container refer to different views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundedImageView ivStaffLogo;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final TextView tvStaffWelcome;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RoundedImageView ivStaffLogo, @NonNull LinearLayout llAd,
      @NonNull TextView tvStaffWelcome) {
    this.rootView = rootView;
    this.container = container;
    this.ivStaffLogo = ivStaffLogo;
    this.llAd = llAd;
    this.tvStaffWelcome = tvStaffWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached and its root layout_ attributes
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind needs. The parent, if
    // given, is used only for layout params.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before the null check, so when both iv_staff_logo and ll_ad are
    // absent, the message names iv_staff_logo.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_staff_logo;
      RoundedImageView ivStaffLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffLogo == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.tv_staff_welcome;
      TextView tvStaffWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffWelcome == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing child is therefore reported
      // as a NullPointerException even if the root also has the wrong type.
      return new ActivityWelcomeBinding((FrameLayout) rootView, container, ivStaffLogo, llAd,
          tvStaffWelcome);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
