/*
 * Wraps the staff_managerr_item_header layout in a binding that exposes only its LinearLayout root
 * through getRoot. inflate builds the tree and passes it to bind. bind checks for null and casts.
 * There are no child lookups, so no missing-view error can occur.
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

public final class StaffManagerrItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StaffManagerrItemHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffManagerrItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffManagerrItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, reaches bind. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.staff_managerr_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffManagerrItemHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently.
    // The check fails at once with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new StaffManagerrItemHeaderBinding((LinearLayout) rootView);
  }
}
