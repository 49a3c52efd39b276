/*
 * Binds the empty_view layout, whose root is itself the only named view, so no child lookup is
 * done. The inflate overloads work as in the other bindings, but bind accepts any View type and
 * never throws for a missing id; it fails only on a null root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  private EmptyViewBinding(@NonNull View rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // The explicit check enforces the @NonNull annotation at run time and puts the parameter name
    // in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view itself is the line.
    View line = rootView;
    // rootView and line end up as the same object.
    return new EmptyViewBinding(rootView, line);
  }
}
