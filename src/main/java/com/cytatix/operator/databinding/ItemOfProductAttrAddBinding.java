/*
 * Binds a layout that consists of a single TextView, so the binding holds only that view and
 * getRoot returns it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class ItemOfProductAttrAddBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemOfProductAttrAddBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfProductAttrAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfProductAttrAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the root keeps the parent's layout params but is attached only by
    // the explicit addView.
    View root = inflater.inflate(R.layout.item_of_product_attr_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfProductAttrAddBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check on rootView. A null root fails here with the
    // message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    return new ItemOfProductAttrAddBinding((TextView) rootView);
  }
}
