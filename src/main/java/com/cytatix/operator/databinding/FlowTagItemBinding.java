/*
 * Binds the flow_tag_item layout, whose root is a single TextView with no children to look up.
 * Both inflate overloads inflate it detached, optionally add it to the parent, and pass it to
 * bind, which only checks for null and casts. getRoot returns the root typed as a TextView.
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

public final class FlowTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FlowTagItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the TextView rather than the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.flow_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowTagItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the given root is not a TextView; no other check is made.
    return new FlowTagItemBinding((TextView) rootView);
  }
}
