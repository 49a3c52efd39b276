/*
 * Binds a layout whose root is itself the unit-name EditText, so bind does no child lookup and has
 * no missing-id path.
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

public final class ProductUnitEditItemBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText etUnitName;

  private ProductUnitEditItemBinding(@NonNull EditText rootView,
      @NonNull EditText etUnitName) {
    this.rootView = rootView;
    this.etUnitName = etUnitName;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductUnitEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_unit_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductUnitEditItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView, instead of a
    // failure later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // etUnitName is the root view itself, so it and getRoot() return the same object. A root that
    // is not an EditText throws ClassCastException here.
    EditText etUnitName = (EditText) rootView;

    return new ProductUnitEditItemBinding((EditText) rootView, etUnitName);
  }
}
