/*
 * Binds the item_of_new_date_rang_blue layout, whose root is itself a TextView, so no child lookup
 * is needed.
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

public final class ItemOfNewDateRangBlueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, since bind uses the root view for both.
   */
  @NonNull
  public final TextView tvDateRang;

  private ItemOfNewDateRangBlueBinding(@NonNull TextView rootView, @NonNull TextView tvDateRang) {
    this.rootView = rootView;
    this.tvDateRang = tvDateRang;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfNewDateRangBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfNewDateRangBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout parameters; attaching needs attachToParent and a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_of_new_date_rang_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNewDateRangBlueBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-id path the other holders use,
    // throwing NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvDateRang = (TextView) rootView;

    return new ItemOfNewDateRangBlueBinding((TextView) rootView, tvDateRang);
  }
}
