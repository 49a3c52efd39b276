/*
 * Binds the fragment_header_setting layout, whose root is a NestedScrollView, to typed references
 * for its two child views. Both inflate methods lead to bind, which looks up the two children by
 * id and fails on the first missing one before the private constructor runs.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.paifa.operator.R;

public final class FragmentHeaderSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ScrollRecyclerView recyclerView;

  @NonNull
  public final TextView tvQrcodeHint;

  /**
   * Reachable only from bind, after both children have been found.
   */
  private FragmentHeaderSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ScrollRecyclerView recyclerView, @NonNull TextView tvQrcodeHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvQrcodeHint = tvQrcodeHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; a non-null parent still supplies
    // layout params, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_header_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // If recycler_view is absent, id still holds R.id.recycler_view at the break and
    // tv_qrcode_hint is never looked up.
    missingId: {
      id = R.id.recycler_view;
      ScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_hint;
      TextView tvQrcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeHint == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a NestedScrollView fails
      // here with a ClassCastException.
      return new FragmentHeaderSettingBinding((NestedScrollView) rootView, recyclerView,
          tvQrcodeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
