/*
 * Binds the help-center web-view layout, giving typed access to a fragment container and two
 * linear layouts. Callers either inflate or pass an already inflated root to bind. bind checks the
 * three ids in a fixed order and builds the binding only when all are found; otherwise it reports
 * the first missing one by resource name.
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

public final class ActivityHelpCenterWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentWebview;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llIm;

  private ActivityHelpCenterWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentWebview, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llIm) {
    this.rootView = rootView;
    this.fragmentWebview = fragmentWebview;
    this.llHelp = llHelp;
    this.llIm = llIm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and has no parent-derived layout params, so
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_center_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the throw, so
    // the constructor only ever receives non-null views.
    missingId: {
      id = R.id.fragment_webview;
      FragmentContainerView fragmentWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebview == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_im;
      LinearLayout llIm = ViewBindings.findChildViewById(rootView, id);
      if (llIm == null) {
        break missingId;
      }

      // The root is cast, so this layout's top element must be a LinearLayout or a
      // ClassCastException is thrown here.
      return new ActivityHelpCenterWebViewBinding((LinearLayout) rootView, fragmentWebview, llHelp,
          llIm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
