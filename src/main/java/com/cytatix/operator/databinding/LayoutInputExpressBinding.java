/*
 * Wraps the express input layout, whose LinearLayout root is also exposed as llTip. There are no
 * children to look up, so bind only checks the root for null and casts it.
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

public final class LayoutInputExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  private LayoutInputExpressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTip) {
    this.rootView = rootView;
    this.llTip = llTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The returned root is attached only when requested.
    View root = inflater.inflate(R.layout.layout_input_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputExpressBinding bind(@NonNull View rootView) {
    // No child lookup would catch a null root here, so it is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llTip is the root itself, not a child. A root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout llTip = (LinearLayout) rootView;

    return new LayoutInputExpressBinding((LinearLayout) rootView, llTip);
  }
}
