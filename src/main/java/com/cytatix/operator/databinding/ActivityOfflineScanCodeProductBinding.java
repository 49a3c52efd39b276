/*
 * Binds the activity_offline_scan_code_product layout, whose RelativeLayout root holds a
 * SimpleActionBar and a FragmentContainerView; inflate produces the root and bind looks both up by
 * id before building the instance.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityOfflineScanCodeProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * Only the container view is held; any fragment placed in it is not reachable through this
   * binding.
   */
  @NonNull
  public final FragmentContainerView productListFragment;

  private ActivityOfflineScanCodeProductBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull FragmentContainerView productListFragment) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.productListFragment = productListFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineScanCodeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineScanCodeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root for bind; parent, when given,
    // only supplies layout params, and adding happens below only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_offline_scan_code_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks action_bar, then product_list_fragment; if action_bar is missing, the second id is
   * never checked and the exception names action_bar.
   */
  @NonNull
  public static ActivityOfflineScanCodeProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.product_list_fragment;
      FragmentContainerView productListFragment = ViewBindings.findChildViewById(rootView, id);
      if (productListFragment == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout, else ClassCastException.
      return new ActivityOfflineScanCodeProductBinding((RelativeLayout) rootView, actionBar,
          productListFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
