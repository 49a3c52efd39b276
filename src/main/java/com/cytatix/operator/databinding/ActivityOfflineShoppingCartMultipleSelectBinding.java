/*
 * Binds the activity_offline_shopping_cart_multiple_select layout, whose root is itself a
 * FragmentContainerView, so bind needs no child lookups and cannot fail on a missing id.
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

public final class ActivityOfflineShoppingCartMultipleSelectBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Refers to the same object as rootView, because the container is the layout root.
   */
  @NonNull
  public final FragmentContainerView commonShoppingCartFragment;

  private ActivityOfflineShoppingCartMultipleSelectBinding(
      @NonNull FragmentContainerView rootView,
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
  public static ActivityOfflineShoppingCartMultipleSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineShoppingCartMultipleSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root, which bind casts; adding to parent
    // happens below only on request.
    View root = inflater.inflate(R.layout.activity_offline_shopping_cart_multiple_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineShoppingCartMultipleSelectBinding bind(@NonNull View rootView) {
    // With no id lookups, this check is bind's only guard; a null view gets a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    FragmentContainerView commonShoppingCartFragment = (FragmentContainerView) rootView;

    return new ActivityOfflineShoppingCartMultipleSelectBinding((FragmentContainerView) rootView,
        commonShoppingCartFragment);
  }
}
