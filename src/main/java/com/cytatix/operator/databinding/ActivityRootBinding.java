/*
 * Binds the activity_root layout, whose root LinearLayout is also its only exposed view, so no
 * child lookup can fail; inflate passes the inflated root to bind, which wraps it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class ActivityRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBaseRoot;

  private ActivityRootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBaseRoot) {
    this.rootView = rootView;
    this.llBaseRoot = llBaseRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null rootView is rejected here with a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llBaseRoot is the root itself, not a child, so it and getRoot return the same object; a root
    // that is not a LinearLayout throws ClassCastException here.
    LinearLayout llBaseRoot = (LinearLayout) rootView;

    return new ActivityRootBinding((LinearLayout) rootView, llBaseRoot);
  }
}
