/*
 * Wraps the activity_kpmini_scene layout, exposing only its FrameLayout root. bind does no child
 * lookups; it null-checks and casts the view, and both inflate overloads call it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class ActivityKpminiSceneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityKpminiSceneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKpminiSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKpminiSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done below so the layout root is
    // what gets bound.
    View root = inflater.inflate(R.layout.activity_kpmini_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKpminiSceneBinding bind(@NonNull View rootView) {
    // A null view throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a FrameLayout.
    return new ActivityKpminiSceneBinding((FrameLayout) rootView);
  }
}
