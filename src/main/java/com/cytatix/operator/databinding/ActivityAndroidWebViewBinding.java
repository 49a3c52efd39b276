/*
 * Wraps the activity_android_web_view layout, a LinearLayout root with one FragmentContainerView,
 * in a typed binding. inflate inflates the layout and hands its root to bind, which throws if the
 * container is absent and otherwise stores it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivityAndroidWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentWebview;

  private ActivityAndroidWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentWebview) {
    this.rootView = rootView;
    this.fragmentWebview = fragmentWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAndroidWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAndroidWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the layout root, not the parent. attachToParent
    // true then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_android_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAndroidWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.fragment_webview;
      FragmentContainerView fragmentWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAndroidWebViewBinding((LinearLayout) rootView, fragmentWebview);
    }
    // Reached only when fragment_webview was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
