/*
 * Wraps the orange_action_bar_center_layout, whose root is itself a CommonTabLayout from the
 * com.flyco.tablayout library, so bind needs no child lookups.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.paifa.operator.R;

public final class OrangeActionBarCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonTabLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  private OrangeActionBarCenterLayoutBinding(@NonNull CommonTabLayout rootView,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CommonTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrangeActionBarCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrangeActionBarCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.orange_action_bar_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrangeActionBarCenterLayoutBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null succeeds silently and would yield a binding
    // holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabLayout and the root are the same instance; a root of another class throws
    // ClassCastException here.
    CommonTabLayout tabLayout = (CommonTabLayout) rootView;

    return new OrangeActionBarCenterLayoutBinding((CommonTabLayout) rootView, tabLayout);
  }
}
