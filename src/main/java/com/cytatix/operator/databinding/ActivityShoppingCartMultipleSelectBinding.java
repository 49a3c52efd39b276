/*
 * Wraps the root view of the activity_shopping_cart_multiple_select layout and holds no child view
 * references. inflate builds the view tree through the LayoutInflater, optionally attaches it to a
 * parent, then hands it to bind, which only null-checks the root and stores it for getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class ActivityShoppingCartMultipleSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityShoppingCartMultipleSelectBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartMultipleSelectBinding bind(@NonNull View rootView) {
    // This explicit check makes a null passed despite the annotation fail here with the message
    // "rootView", instead of being stored and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityShoppingCartMultipleSelectBinding(rootView);
  }

  @NonNull
  public static ActivityShoppingCartMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shopping_cart_multiple_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
