/*
 * Wraps a layout whose root is itself a single TextView, and exposes that one view both as the
 * root and as tvHint. The inflate overloads build the view from item_of_adapter_discontinued_title
 * and hand it to bind, which does no id search at all.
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

public final class ItemOfAdapterDiscontinuedTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHint;

  private ItemOfAdapterDiscontinuedTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfAdapterDiscontinuedTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfAdapterDiscontinuedTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_adapter_discontinued_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfAdapterDiscontinuedTitleBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvHint are the same object, so a root of any other view type fails here with a
    // ClassCastException.
    TextView tvHint = (TextView) rootView;

    return new ItemOfAdapterDiscontinuedTitleBinding((TextView) rootView, tvHint);
  }
}
