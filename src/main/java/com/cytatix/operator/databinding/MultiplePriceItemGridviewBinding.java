/*
 * Wraps the multiple_price_item_gridview layout, whose only view is its EditText root, so bind
 * performs no child lookups.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class MultiplePriceItemGridviewBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText itemText;

  private MultiplePriceItemGridviewBinding(@NonNull EditText rootView,
      @NonNull EditText itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplePriceItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplePriceItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.multiple_price_item_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplePriceItemGridviewBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this explicit check keeps a null root from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemText and the root are the same EditText instance; a root of any other class throws
    // ClassCastException here.
    EditText itemText = (EditText) rootView;

    return new MultiplePriceItemGridviewBinding((EditText) rootView, itemText);
  }
}
