/*
 * Binds the activity_out_bound_detail_specs layout, a LinearLayout root holding a
 * CommonTabActionBar and a ViewPager. inflate loads the layout and passes its root to bind, which
 * looks up both children by ID. bind throws a NullPointerException naming the first one not found.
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

public final class ActivityOutBoundDetailSpecsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabActionBar commonTabActionBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOutBoundDetailSpecsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityOutBoundDetailSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutBoundDetailSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.activity_out_bound_detail_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutBoundDetailSpecsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the message names the one that failed. If
    // commonTabActionBar is absent, view_pager is never searched.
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

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityOutBoundDetailSpecsBinding((LinearLayout) rootView, commonTabActionBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
