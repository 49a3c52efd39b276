/*
 * Binds the HTTP log layout, exposing a TabLayout and a ViewPager under a LinearLayout root. bind
 * looks up the tabs first, then the pager, and constructs the binding only when both exist. The
 * inflate overloads just create the tree and defer to bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.paifa.operator.R;

public final class ActivityHttpLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlLogs;

  @NonNull
  public final ViewPager vpLogs;

  private ActivityHttpLogBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlLogs,
      @NonNull ViewPager vpLogs) {
    this.rootView = rootView;
    this.tlLogs = tlLogs;
    this.vpLogs = vpLogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHttpLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHttpLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but the root is added only by the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_http_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHttpLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tl_logs;
      TabLayout tlLogs = ViewBindings.findChildViewById(rootView, id);
      if (tlLogs == null) {
        break missingId;
      }

      // This is reached only once the tabs were found, so if both views are missing the error
      // names tl_logs rather than vp_logs.
      id = R.id.vp_logs;
      ViewPager vpLogs = ViewBindings.findChildViewById(rootView, id);
      if (vpLogs == null) {
        break missingId;
      }

      // The fields are final, so the binding keeps these exact instances even if the view tree is
      // later changed.
      return new ActivityHttpLogBinding((LinearLayout) rootView, tlLogs, vpLogs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
