/*
 * Binds the order placing screen. inflate loads the activity_orderplacing layout and passes its
 * root to bind, which makes sixteen lookups by ID. Fifteen of the found views are stored directly
 * as typed fields. The product_detail_menu_layout entry is found as a plain View and wrapped by
 * ProductDetailMenuLayoutBinding.bind, so callers reach its children through that nested object
 * rather than through fields here. Any absent view stops binding with a NullPointerException
 * naming its ID, so each view field of a constructed instance refers to a found view.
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
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.paifa.operator.R;

public final class ActivityOrderplacingBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbExcludeStock;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivQuery;

  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCbExcludeStock;

  @NonNull
  public final CommonTabActionBar orderPlacingActionbar;

  @NonNull
  public final ProductDetailView pdView;

  /**
   * Holds a binding for the included layout, not a View. The included layout's own views are
   * reached as fields of this object.
   */
  @NonNull
  public final ProductDetailMenuLayoutBinding productDetailMenuLayout;

  @NonNull
  public final RelativeLayout rlExcludeStock;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final SegmentTabLayout segmentTabLayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalMoney;

  private ActivityOrderplacingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbExcludeStock,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivDel, @NonNull ImageView ivQuery,
      @NonNull KpSlidingTabLayout kpSlidingTabLayout, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCbExcludeStock, @NonNull CommonTabActionBar orderPlacingActionbar,
      @NonNull ProductDetailView pdView, @NonNull ProductDetailMenuLayoutBinding productDetailMenuLayout,
      @NonNull RelativeLayout rlExcludeStock, @NonNull RelativeLayout rlTab,
      @NonNull SegmentTabLayout segmentTabLayout, @NonNull TextView tvSave,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbExcludeStock = cbExcludeStock;
    this.flContainer = flContainer;
    this.ivDel = ivDel;
    this.ivQuery = ivQuery;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.llBottom = llBottom;
    this.llCbExcludeStock = llCbExcludeStock;
    this.orderPlacingActionbar = orderPlacingActionbar;
    this.pdView = pdView;
    this.productDetailMenuLayout = productDetailMenuLayout;
    this.rlExcludeStock = rlExcludeStock;
    this.rlTab = rlTab;
    this.segmentTabLayout = segmentTabLayout;
    this.tvSave = tvSave;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's layout parameters. Attaching happens
    // in the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_orderplacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderplacingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so after a break id names the view that was not
    // found. Binding stops at the first absent view, so only one ID is reported even when several
    // are absent.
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

      id = R.id.iv_query;
      ImageView ivQuery = ViewBindings.findChildViewById(rootView, id);
      if (ivQuery == null) {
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

      id = R.id.product_detail_menu_layout;
      // Kept as a plain View here; the typed wrapper for the included layout is built in the next
      // step.
      View productDetailMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMenuLayout == null) {
        break missingId;
      }
      // This nested bind runs inside the labeled block, before the remaining lookups. If it throws
      // its own exception, that exception leaves this method directly and the views after this
      // point are never looked up.
      ProductDetailMenuLayoutBinding binding_productDetailMenuLayout = ProductDetailMenuLayoutBinding.bind(productDetailMenuLayout);

      id = R.id.rl_exclude_stock;
      RelativeLayout rlExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (rlExcludeStock == null) {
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

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The constructor receives the nested binding object rather than the include's View. The
      // root cast assumes the layout's root element is a LinearLayout.
      return new ActivityOrderplacingBinding((LinearLayout) rootView, appBarLayout, cbExcludeStock,
          flContainer, ivDel, ivQuery, kpSlidingTabLayout, llBottom, llCbExcludeStock,
          orderPlacingActionbar, pdView, binding_productDetailMenuLayout, rlExcludeStock, rlTab,
          segmentTabLayout, tvSave, tvTotalMoney);
    }
    // Example: if rl_tab is absent, the twelve lookups before it succeed and id holds the rl_tab
    // ID. The message then ends with the package:id/rl_tab name, and segmentTabLayout, tv_save and
    // tv_total_money are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
