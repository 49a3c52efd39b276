/*
 * Wraps the popup_window_empty layout, which has no named children, so the binding exposes only
 * its ConstraintLayout root through getRoot(). inflate builds the tree and attaches it if asked;
 * bind only checks and casts the root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class PopupWindowEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopupWindowEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowEmptyBinding bind(@NonNull View rootView) {
    // bind does no child lookups. Its only failures are this NullPointerException for a null root
    // and a ClassCastException when the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupWindowEmptyBinding((ConstraintLayout) rootView);
  }
}
