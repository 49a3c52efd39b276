/*
 * Binds the activity_offlien_product_multiple_select layout, whose root is itself a
 * FragmentContainerView. Unlike the other bindings, bind does no id lookup. The root view is
 * returned both by getRoot and as commonShoppingCartFragment, so the two fields refer to one view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class ActivityOfflienProductMultipleSelectBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView commonShoppingCartFragment;

  private ActivityOfflienProductMultipleSelectBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView commonShoppingCartFragment) {
    this.rootView = rootView;
    this.commonShoppingCartFragment = commonShoppingCartFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflienProductMultipleSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflienProductMultipleSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching happens only below when attachToParent is
    // set. A null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.activity_offlien_product_multiple_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflienProductMultipleSelectBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and be stored in the non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FragmentContainerView.
    FragmentContainerView commonShoppingCartFragment = (FragmentContainerView) rootView;

    return new ActivityOfflienProductMultipleSelectBinding((FragmentContainerView) rootView,
        commonShoppingCartFragment);
  }
}
