/*
 * Binds a layout whose root view is itself the unit RecyclerView, so rootView and rvUnit refer to
 * the same object. inflate produces the view, and bind wraps it without any child lookup.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class LayoutSelectUnitViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvUnit;

  private LayoutSelectUnitViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvUnit) {
    this.rootView = rootView;
    this.rvUnit = rvUnit;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectUnitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectUnitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_unit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectUnitViewBinding bind(@NonNull View rootView) {
    // There is no id search here, so a null root is rejected explicitly instead of surfacing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched: any view passed in that is not a RecyclerView fails here
    // with a ClassCastException.
    RecyclerView rvUnit = (RecyclerView) rootView;

    return new LayoutSelectUnitViewBinding((RecyclerView) rootView, rvUnit);
  }
}
