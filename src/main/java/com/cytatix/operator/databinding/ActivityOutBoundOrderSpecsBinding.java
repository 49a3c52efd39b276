/*
 * Holds typed references to the views of the activity_out_bound_order_specs layout, so callers
 * reach them without repeated id lookups. Both inflate methods build the view tree and pass its
 * root to bind. bind finds each required child by id in a fixed order and calls the private
 * constructor only when all of them are present. The first absent id stops the search and is
 * reported in a NullPointerException, so a returned binding never holds a null field. The included
 * bottom menu is exposed as its own binding object rather than as a bare view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.paifa.operator.R;

public final class ActivityOutBoundOrderSpecsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given view to LinearLayout, so
   * the layout's root must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Wraps the included bottom-menu layout; its inner views are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final ProductDetailMenuLayoutBinding bottomMenu;

  @NonNull
  public final CommonTabActionBar commonTabActionBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final SegmentTabLayout segmentTabLayout;

  @NonNull
  public final TextView tvSave;

  private ActivityOutBoundOrderSpecsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProductDetailMenuLayoutBinding bottomMenu,
      @NonNull CommonTabActionBar commonTabActionBar, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivDel, @NonNull KpSlidingTabLayout kpSlidingTabLayout,
      @NonNull LinearLayout llBottom, @NonNull ProductDetailView pdView,
      @NonNull RelativeLayout rlTab, @NonNull SegmentTabLayout segmentTabLayout,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomMenu = bottomMenu;
    this.commonTabActionBar = commonTabActionBar;
    this.flContainer = flContainer;
    this.ivDel = ivDel;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.llBottom = llBottom;
    this.pdView = pdView;
    this.rlTab = rlTab;
    this.segmentTabLayout = segmentTabLayout;
    this.tvSave = tvSave;
  }

  /**
   * Returns the same view that was handed to bind, typed as LinearLayout to match the cast there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityOutBoundOrderSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutBoundOrderSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // attachToRoot stays false so that inflate returns the layout root itself rather than the
    // parent, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_out_bound_order_specs, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutBoundOrderSpecsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to the view that was not found. For example, if app_bar_layout is found but
    // bottom_menu is not, the message names bottom_menu. When several views are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // Converted to the nested binding only after the null check, so the nested class always
      // receives a non-null view.
      ProductDetailMenuLayoutBinding bottomMenuBinding = ProductDetailMenuLayoutBinding.bind(bottomMenu);

      id = R.id.commonTabActionBar;
      CommonTabActionBar commonTabActionBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTabActionBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.kp_sliding_tabLayout;
      KpSlidingTabLayout kpSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.pd_view;
      ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
      if (pdView == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.segmentTabLayout;
      SegmentTabLayout segmentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityOutBoundOrderSpecsBinding((LinearLayout) rootView, appBarLayout,
          bottomMenuBinding, commonTabActionBar, flContainer, ivDel, kpSlidingTabLayout, llBottom,
          pdView, rlTab, segmentTabLayout, tvSave);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
