/*
 * Binds a layout whose root view is itself the only bound TextView, so getRoot() and tvDateRang
 * return the same object. inflate builds the view and hands it to bind. bind checks for null and
 * casts, and it never looks up a child by ID.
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

public final class ItemOfNewDateRangOrangeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDateRang;

  private ItemOfNewDateRangOrangeBinding(@NonNull TextView rootView, @NonNull TextView tvDateRang) {
    this.rootView = rootView;
    this.tvDateRang = tvDateRang;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfNewDateRangOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfNewDateRangOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. The addView
    // below does the attaching, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_of_new_date_rang_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNewDateRangOrangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here because the root is the text view. A root of any other type throws
    // ClassCastException.
    TextView tvDateRang = (TextView) rootView;

    return new ItemOfNewDateRangOrangeBinding((TextView) rootView, tvDateRang);
  }
}
