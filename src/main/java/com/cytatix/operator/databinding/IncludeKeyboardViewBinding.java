/*
 * Wraps include_keyboard_view, a FrameLayout that holds a KPKeyboardView, so a screen can embed it
 * and reach the keyboard through one field. inflate builds the tree and defers to bind, which
 * requires the keyboard_view child and casts the root to FrameLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.keyboard.KPKeyboardView;
import com.paifa.operator.R;

public final class IncludeKeyboardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KPKeyboardView keyboardView;

  private IncludeKeyboardViewBinding(@NonNull FrameLayout rootView,
      @NonNull KPKeyboardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKeyboardViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // With a single required child, the labeled block has one exit. A null lookup jumps past the
    // return, and id still names keyboard_view in the message.
    missingId: {
      id = R.id.keyboard_view;
      KPKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // The FrameLayout cast fails with a ClassCastException if bind is handed a root of another
      // type, even when the keyboard child was found.
      return new IncludeKeyboardViewBinding((FrameLayout) rootView, keyboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
