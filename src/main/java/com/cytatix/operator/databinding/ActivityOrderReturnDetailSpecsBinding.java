/*
 * Gives typed access to a layout whose LinearLayout root holds a CommonTabActionBar and a
 * ViewPager. Both inflate methods inflate that layout and pass the root to bind, which looks up
 * the two views by id and builds the binding only when both are found, throwing a
 * NullPointerException that names the first missing id otherwise.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.paifa.operator.R;

public final class ActivityOrderReturnDetailSpecsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabActionBar commonTabActionBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOrderReturnDetailSpecsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabActionBar commonTabActionBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonTabActionBar = commonTabActionBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReturnDetailSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReturnDetailSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the new root and parent only supplies layout
    // params; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_order_return_detail_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReturnDetailSpecsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups run commonTabActionBar first, then view_pager, so if both are missing the error
    // names commonTabActionBar.
    missingId: {
      id = R.id.commonTabActionBar;
      CommonTabActionBar commonTabActionBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTabActionBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise bind fails with
      // ClassCastException.
      return new ActivityOrderReturnDetailSpecsBinding((LinearLayout) rootView, commonTabActionBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
