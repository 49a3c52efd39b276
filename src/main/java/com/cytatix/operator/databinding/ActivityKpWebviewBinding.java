/*
 * Wraps the activity_kp_webview layout, exposing only its LinearLayout root. bind checks the view
 * for null and casts it, with no child lookups, and both inflate overloads end in bind.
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

public final class ActivityKpWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityKpWebviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKpWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKpWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attachToRoot so the layout root rather than the parent is returned and bound.
    View root = inflater.inflate(R.layout.activity_kp_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKpWebviewBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityKpWebviewBinding((LinearLayout) rootView);
  }
}
