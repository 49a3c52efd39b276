/*
 * Wraps only the top view of the web order detail layout: no child views are exposed, so binding
 * just checks the root for null and casts it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class ActivityDeliveryOrderDetailWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDeliveryOrderDetailWebBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryOrderDetailWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryOrderDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the addView below does it when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_delivery_order_detail_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryOrderDetailWebBinding bind(@NonNull View rootView) {
    // rootView is marked non-null but is still checked here, so a null root fails with a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout; since no children are
    // looked up, any content under the root is accepted.
    return new ActivityDeliveryOrderDetailWebBinding((ConstraintLayout) rootView);
  }
}
