/*
 * Binds the activity_upload_order layout, which exposes no child views: the binding holds just the
 * root LinearLayout.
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

public final class ActivityUploadOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityUploadOrderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadOrderBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently; without this check, a binding with a null
    // root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityUploadOrderBinding((LinearLayout) rootView);
  }
}
