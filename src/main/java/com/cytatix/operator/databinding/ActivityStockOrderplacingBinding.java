/*
 * Binds the views of the activity_stock_orderplacing layout, whose root is a LinearLayout, to
 * sixteen typed final fields so callers avoid repeated id lookups. The one-argument inflate
 * forwards to the three-argument inflate, which inflates the layout and then calls bind. bind can
 * also be called directly on a root that was inflated elsewhere. bind looks up each child by id in
 * a fixed order and either builds the binding through the private constructor or throws, naming
 * the first id it could not find. Instances hold no state beyond these view references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.paifa.operator.R;

public final class ActivityStockOrderplacingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose LinearLayout return type lets callers use
   * the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbGift;

  @NonNull
  public final CheckBox checkExcludeCost;

  @NonNull
  public final CoordinatorLayout clBody;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivQuery;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final View lineExcludeCost;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llExcludeCost;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final CommonTabActionBar orderPlacingActionbar;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final CustomScrollViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores the references without checking them.
   */
  private ActivityStockOrderplacingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbGift,
      @NonNull CheckBox checkExcludeCost, @NonNull CoordinatorLayout clBody,
      @NonNull ImageView ivDel, @NonNull ImageView ivQuery, @NonNull View keyboardBottomLine,
      @NonNull View lineExcludeCost, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llExcludeCost, @NonNull LinearLayout llGift,
      @NonNull CommonTabActionBar orderPlacingActionbar, @NonNull ProductDetailView pdView,
      @NonNull TextView tvSave, @NonNull TextView tvTotalMoney,
      @NonNull CustomScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbGift = cbGift;
    this.checkExcludeCost = checkExcludeCost;
    this.clBody = clBody;
    this.ivDel = ivDel;
    this.ivQuery = ivQuery;
    this.keyboardBottomLine = keyboardBottomLine;
    this.lineExcludeCost = lineExcludeCost;
    this.llBottom = llBottom;
    this.llExcludeCost = llExcludeCost;
    this.llGift = llGift;
    this.orderPlacingActionbar = orderPlacingActionbar;
    this.pdView = pdView;
    this.tvSave = tvSave;
    this.tvTotalMoney = tvTotalMoney;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for that container, while false makes
    // inflate return the layout root rather than the parent, which bind needs; attaching is done
    // by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stock_orderplacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockOrderplacingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null the break leaves id
    // holding exactly the missing view's id; if both cb_gift and iv_del are absent, the error
    // names cb_gift because it is checked first.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the root's children and their descendants, so a view with this
      // id must sit inside the layout rather than be the root itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_gift;
      CheckBox cbGift = ViewBindings.findChildViewById(rootView, id);
      if (cbGift == null) {
        break missingId;
      }

      id = R.id.check_exclude_cost;
      CheckBox checkExcludeCost = ViewBindings.findChildViewById(rootView, id);
      if (checkExcludeCost == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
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

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.line_exclude_cost;
      View lineExcludeCost = ViewBindings.findChildViewById(rootView, id);
      if (lineExcludeCost == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_exclude_cost;
      LinearLayout llExcludeCost = ViewBindings.findChildViewById(rootView, id);
      if (llExcludeCost == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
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

      // The cast assumes the layout's root element is a LinearLayout; any other root type would
      // throw ClassCastException here, after all the lookups have succeeded.
      return new ActivityStockOrderplacingBinding((LinearLayout) rootView, appBarLayout, cbGift,
          checkExcludeCost, clBody, ivDel, ivQuery, keyboardBottomLine, lineExcludeCost, llBottom,
          llExcludeCost, llGift, orderPlacingActionbar, pdView, tvSave, tvTotalMoney, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so if cb_gift is missing the message ends with id/cb_gift.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate methods, so callers of either entry point
    // see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
