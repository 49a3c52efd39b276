/*
 * Binds the content_keyboard layout, whose root is the keyboard view itself. The single field and
 * the root are therefore the same object, and bind only checks for null and casts.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.keyboard.KPKeyboardView;
import com.paifa.operator.R;

public final class ContentKeyboardBinding implements ViewBinding {
  @NonNull
  private final KPKeyboardView rootView;

  @NonNull
  public final KPKeyboardView keyboardView;

  private ContentKeyboardBinding(@NonNull KPKeyboardView rootView,
      @NonNull KPKeyboardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public KPKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters. attachToParent alone decides whether addView
    // runs.
    View root = inflater.inflate(R.layout.content_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentKeyboardBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only guard against a null root. It throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a KPKeyboardView throws ClassCastException here.
    KPKeyboardView keyboardView = (KPKeyboardView) rootView;

    return new ContentKeyboardBinding((KPKeyboardView) rootView, keyboardView);
  }
}
