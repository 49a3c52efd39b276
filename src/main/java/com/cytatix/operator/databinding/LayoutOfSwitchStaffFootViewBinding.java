/*
 * Wraps a layout whose root is a LinearLayout and has no looked-up children. Both inflate
 * overloads pass the inflated root to bind, which only rejects null and casts.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class LayoutOfSwitchStaffFootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOfSwitchStaffFootViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSwitchStaffFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSwitchStaffFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_of_switch_staff_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSwitchStaffFootViewBinding bind(@NonNull View rootView) {
    // With no children to look up, bind can only fail on a null root or on a root that is not a
    // LinearLayout, which fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOfSwitchStaffFootViewBinding((LinearLayout) rootView);
  }
}
