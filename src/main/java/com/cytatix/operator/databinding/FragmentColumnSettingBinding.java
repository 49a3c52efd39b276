/*
 * Binds the fragment_column_setting layout, which holds a tab strip, a remaining width label and a
 * view pager. Callers get an instance from inflate, or from bind on an existing root. bind
 * requires all three views and throws, naming the first one it cannot find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.paifa.operator.R;

public final class FragmentColumnSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvRemainWidth;

  @NonNull
  public final ViewPager viewPager;

  private FragmentColumnSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvRemainWidth,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvRemainWidth = tvRemainWidth;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColumnSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColumnSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards if asked, so the same bind path runs
    // whether or not a parent is used. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_column_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColumnSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view that is missing.
    int id;
    missingId: {
      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_remain_width;
      TextView tvRemainWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainWidth == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three views were found. The cast makes a LinearLayout root part of this binding's
      // contract, and any other root type throws ClassCastException.
      return new FragmentColumnSettingBinding((LinearLayout) rootView, tabLayout, tvRemainWidth,
          viewPager);
    }
    // The message carries the resource name of the last id tried; for example, it names the
    // view_pager entry when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
