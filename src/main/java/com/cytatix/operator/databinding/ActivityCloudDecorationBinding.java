/*
 * Binds the activity_cloud_decoration layout, which exposes no child views, so the binding holds
 * only its RelativeLayout root. inflate builds the tree, and bind wraps the root without any id
 * lookups.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class ActivityCloudDecorationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityCloudDecorationBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cloud_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudDecorationBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only case bind rejects itself, and
    // it is reported by name instead of being stored for getRoot to return.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCloudDecorationBinding((RelativeLayout) rootView);
  }
}
