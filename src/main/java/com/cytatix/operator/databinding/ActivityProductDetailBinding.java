/*
 * Inflates or wraps the product-detail layout and holds direct, non-null references to seven of
 * its views, one of them wrapped in its own nested binding. Both inflate overloads end in bind,
 * which looks each view up by ID in a fixed order. Only after every lookup succeeds does bind call
 * the private constructor, so each instance holds a complete set of views. A missing view stops
 * the lookup at once and raises a NullPointerException naming that view's resource. The fields
 * never change after construction.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding contract requires; it is the same
   * view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  @NonNull
  public final SimpleActionBar orderPlacingActionbar;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final FragmentContainerView productDetailFragment;

  /**
   * Holds a binding for the menu sub-layout rather than a bare view, so that sub-layout's own
   * child views are reached through it.
   */
  @NonNull
  public final ProductDetailMenuLayoutBinding productDetailMenuLayout;

  @NonNull
  public final SegmentTabLayout tabLayout;

  private ActivityProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull KpSlidingTabLayout kpSlidingTabLayout,
      @NonNull SimpleActionBar orderPlacingActionbar, @NonNull ProductDetailView pdView,
      @NonNull FragmentContainerView productDetailFragment,
      @NonNull ProductDetailMenuLayoutBinding productDetailMenuLayout,
      @NonNull SegmentTabLayout tabLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.orderPlacingActionbar = orderPlacingActionbar;
    this.pdView = pdView;
    this.productDetailFragment = productDetailFragment;
    this.productDetailMenuLayout = productDetailMenuLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater size the root with the parent's layout params
    // while leaving attachment to the next step; when attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps id equal to the last ID tried, so breaking out on the first null
    // lookup leaves exactly that ID for the error message below; e.g. with tab_layout absent, id
    // is R.id.tab_layout and nothing is constructed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.kp_sliding_tabLayout;
      KpSlidingTabLayout kpSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.order_placing_actionbar;
      SimpleActionBar orderPlacingActionbar = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacingActionbar == null) {
        break missingId;
      }

      id = R.id.pd_view;
      ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
      if (pdView == null) {
        break missingId;
      }

      id = R.id.product_detail_fragment;
      FragmentContainerView productDetailFragment = ViewBindings.findChildViewById(rootView, id);
      if (productDetailFragment == null) {
        break missingId;
      }

      id = R.id.product_detail_menu_layout;
      View productDetailMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMenuLayout == null) {
        break missingId;
      }
      // The nested bind runs before tab_layout is checked, so any failure it raises surfaces ahead
      // of a missing tab_layout.
      ProductDetailMenuLayoutBinding binding_productDetailMenuLayout = ProductDetailMenuLayoutBinding.bind(productDetailMenuLayout);

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityProductDetailBinding((LinearLayout) rootView, appBarLayout,
          kpSlidingTabLayout, orderPlacingActionbar, pdView, productDetailFragment,
          binding_productDetailMenuLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
