/*
 * Binds the text_view_order_detail_option layout, whose root is itself a TextView, so the binding
 * holds no children and getRoot is the only handle. The inflate overloads create the view and hand
 * it to bind, which checks it and casts it.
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

public final class TextViewOrderDetailOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextViewOrderDetailOptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewOrderDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewOrderDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the TextView itself, not the parent.
    View root = inflater.inflate(R.layout.text_view_order_detail_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewOrderDetailOptionBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message "rootView" rather than at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    return new TextViewOrderDetailOptionBinding((TextView) rootView);
  }
}
