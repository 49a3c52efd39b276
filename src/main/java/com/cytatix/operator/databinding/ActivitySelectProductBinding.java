/*
 * Holds typed references to the twelve child views of the activity_select_product layout, whose
 * root is a RelativeLayout. The children include a ClearableEditText, a SlidingTabLayout with a
 * ViewPager, a FrameLayout, two RecyclerViews and two plain Views. inflate builds the tree,
 * optionally attaches it to a parent, and then calls bind. bind resolves every id in declaration
 * order and builds the object only when all twelve are found. At the first missing view it throws
 * with that view's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Every field is final and refers to a view inside the tree returned by getRoot; the binding
 * itself keeps no other state.
 */
public final class ActivitySelectProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods; any View subclass in the layout
   * satisfies this lookup.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivDrop;

  /**
   * Also a plain View: only its id is checked, not its class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlThreeLevelCategory;

  @NonNull
  public final RecyclerView rvCategoryFilter;

  @NonNull
  public final RecyclerView rvThreeLevelCategory;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives views that bind has already found and stores them as they are; the constructor is
   * private, so bind is the only way to get an instance.
   */
  private ActivitySelectProductBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull ClearableEditText etSearch, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivDrop, @NonNull View line, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlThreeLevelCategory, @NonNull RecyclerView rvCategoryFilter,
      @NonNull RecyclerView rvThreeLevelCategory, @NonNull SimpleActionBar simpleActionbar,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bg = bg;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.ivDrop = ivDrop;
    this.line = line;
    this.llSearch = llSearch;
    this.rlThreeLevelCategory = rlThreeLevelCategory;
    this.rvCategoryFilter = rvCategoryFilter;
    this.rvThreeLevelCategory = rvThreeLevelCategory;
    this.simpleActionbar = simpleActionbar;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attach, so the root has no layout params from a container until
   * the caller places it.
   */
  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create matching layout params, while attachToParent is
    // always false here. The attach then happens in the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The twelve lookups run in field order and stop at the first null. For example, with bg and
    // et_search present but fragment_container absent, id holds R.id.fragment_container at the
    // break, and the nine later ids are never searched.
    missingId: {
      // Each lookup casts its result to the local variable's type, so a view of an unexpected
      // class throws ClassCastException instead of breaking to the missing-id path.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_three_level_category;
      RelativeLayout rlThreeLevelCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlThreeLevelCategory == null) {
        break missingId;
      }

      id = R.id.rv_category_filter;
      RecyclerView rvCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryFilter == null) {
        break missingId;
      }

      id = R.id.rv_three_level_category;
      RecyclerView rvThreeLevelCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvThreeLevelCategory == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      // slidingTabLayout and viewPager are camelCase ids, unlike the snake_case ids above; the
      // R.id constant must match the layout's spelling exactly, or this lookup breaks out.
      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twelve views are found; the cast then requires the layout's root
      // element to be a RelativeLayout.
      return new ActivitySelectProductBinding((RelativeLayout) rootView, bg, etSearch,
          fragmentContainer, ivDrop, line, llSearch, rlThreeLevelCategory, rvCategoryFilter,
          rvThreeLevelCategory, simpleActionbar, slidingTabLayout, viewPager);
    }
    // id still holds the value from the lookup that failed, so the message names exactly one view,
    // even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
