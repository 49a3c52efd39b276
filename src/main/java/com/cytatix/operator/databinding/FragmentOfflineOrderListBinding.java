/*
 * Gives typed access to the views of the fragment_offline_order_list layout: an app bar with
 * action bar and tabs, a search row, a refreshable order list, an empty-state block and a view
 * pager. As with the customer list binding, both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and constructs the holder only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * LinearLayout, and it is stored twice: once as the private root returned by getRoot and once as
 * the public llRoot field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds seventeen final fields, namely the root plus sixteen public view references, all set once
 * by the private constructor called from bind.
 */
public final class FragmentOfflineOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * This is the same object as the root view, not a separate child. bind assigns it from a cast of
   * the root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  /**
   * This field is typed as plain View, so any view class under this id satisfies the lookup, and
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final ViewPager viewPager;

  private FragmentOfflineOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivExitSearch, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOrder, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull View spaceView, @NonNull TextView tvDesc, @NonNull TextView tvEmpty,
      @NonNull TextView tvExpand, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.cetSearch = cetSearch;
    this.ivEmpty = ivEmpty;
    this.ivExitSearch = ivExitSearch;
    this.llEmpty = llEmpty;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.slidingTabLayout = slidingTabLayout;
    this.spaceView = spaceView;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvExpand = tvExpand;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places the returned root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, and a non-null parent is
    // used only to build that root's layout params.
    View root = inflater.inflate(R.layout.fragment_offline_order_list, parent, false);
    if (attachToParent) {
      // Attaching happens manually once the view exists, so bind always receives the layout root
      // whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.action_bar;
      // The lookup order decides which id is reported when several views are absent: the first one
      // checked wins.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // No lookup or null check is done for the root. If the root is not a LinearLayout, the cast
      // throws ClassCastException here, after the first six lookups have already run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // From here some ids are camel case, unlike the snake-case ids above. A renamed layout id
      // must match these R.id names exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.spaceView;
      // findChildViewById is generic, so the result is assigned as plain View with no class check
      // beyond View.
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups succeeded. rootView is passed twice,
      // as the root and through llRoot as the eighth view argument.
      return new FragmentOfflineOrderListBinding((LinearLayout) rootView, actionBar, appBarLayout,
          cetSearch, ivEmpty, ivExitSearch, llEmpty, llRoot, llSearch, refreshLayout, rvOrder,
          slidingTabLayout, spaceView, tvDesc, tvEmpty, tvExpand, viewPager);
    }
    // Any successful run has already returned, so id here is always one of the fifteen looked-up
    // ids and never the root's. For example, a layout with no tv_expand view gives a message
    // ending in id/tv_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
