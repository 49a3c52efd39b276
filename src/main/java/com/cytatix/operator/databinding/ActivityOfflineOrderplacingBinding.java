/*
 * Keeps typed references to fourteen views of the activity_offline_orderplacing layout, which
 * mixes platform widgets with library ones (an AppBarLayout, a SegmentTabLayout) and project
 * widgets such as ProductDetailView and CustomScrollViewPager. Either inflate overload inflates
 * the layout and hands its root to bind; bind finds each view by id and passes them all to the
 * private constructor, so every public field is non-null on any instance. A missing id makes bind
 * throw rather than return.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.paifa.operator.R;

public final class ActivityOfflineOrderplacingBinding implements ViewBinding {
  /**
   * The layout's root, reachable only via getRoot; bind requires the view it receives to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The checkbox and its wrapper llCbExcludeStock are separate required views; each needs its own
   * id in the layout.
   */
  @NonNull
  public final CheckBox cbExcludeStock;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivQuery;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCbExcludeStock;

  /**
   * Typed as the project's CommonTabActionBar, so the cast on assignment in bind fails with
   * ClassCastException if order_placing_actionbar names a view of another class.
   */
  @NonNull
  public final CommonTabActionBar orderPlacingActionbar;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final RelativeLayout rlExcludeStock;

  @NonNull
  public final SegmentTabLayout segmentTabLayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * The lookup for view_pager must find a CustomScrollViewPager; a plain ViewPager under that id
   * fails the cast in bind.
   */
  @NonNull
  public final CustomScrollViewPager viewPager;

  /**
   * Invoked only by bind, once all fourteen views were found.
   */
  private ActivityOfflineOrderplacingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbExcludeStock,
      @NonNull FrameLayout flTab, @NonNull ImageView ivDel, @NonNull ImageView ivQuery,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCbExcludeStock,
      @NonNull CommonTabActionBar orderPlacingActionbar, @NonNull ProductDetailView pdView,
      @NonNull RelativeLayout rlExcludeStock, @NonNull SegmentTabLayout segmentTabLayout,
      @NonNull TextView tvSave, @NonNull TextView tvTotalMoney,
      @NonNull CustomScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbExcludeStock = cbExcludeStock;
    this.flTab = flTab;
    this.ivDel = ivDel;
    this.ivQuery = ivQuery;
    this.llBottom = llBottom;
    this.llCbExcludeStock = llCbExcludeStock;
    this.orderPlacingActionbar = orderPlacingActionbar;
    this.pdView = pdView;
    this.rlExcludeStock = rlExcludeStock;
    this.segmentTabLayout = segmentTabLayout;
    this.tvSave = tvSave;
    this.tvTotalMoney = tvTotalMoney;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding root type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so it returns the layout's own root, which bind
    // needs; the parent only shapes layout params, and the add is done separately below.
    View root = inflater.inflate(R.layout.activity_offline_orderplacing, parent, false);
    // Passing true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in order, app_bar_layout through view_pager, and breaks on the first null; id
   * then names that view. If only segmentTabLayout is absent, the ten lookups before it succeed,
   * the three after it are skipped, and the message reports segmentTabLayout.
   */
  @NonNull
  public static ActivityOfflineOrderplacingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_exclude_stock;
      CheckBox cbExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (cbExcludeStock == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_query;
      ImageView ivQuery = ViewBindings.findChildViewById(rootView, id);
      if (ivQuery == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cb_exclude_stock;
      LinearLayout llCbExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (llCbExcludeStock == null) {
        break missingId;
      }

      id = R.id.order_placing_actionbar;
      CommonTabActionBar orderPlacingActionbar = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacingActionbar == null) {
        break missingId;
      }

      id = R.id.pd_view;
      ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
      if (pdView == null) {
        break missingId;
      }

      id = R.id.rl_exclude_stock;
      RelativeLayout rlExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (rlExcludeStock == null) {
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

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups succeeded; the root is cast last, here.
      return new ActivityOfflineOrderplacingBinding((LinearLayout) rootView, appBarLayout,
          cbExcludeStock, flTab, ivDel, ivQuery, llBottom, llCbExcludeStock, orderPlacingActionbar,
          pdView, rlExcludeStock, segmentTabLayout, tvSave, tvTotalMoney, viewPager);
    }
    // Resolves the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException from bind, before any caller sees the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
