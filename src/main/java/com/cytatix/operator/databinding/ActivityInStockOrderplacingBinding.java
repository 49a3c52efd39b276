/*
 * Binds the in-stock order-placing screen, collecting nine required views into one object with a
 * LinearLayout root, from the app bar and coordinator body to the bottom bar, product detail view
 * and pager. bind checks each id in a fixed sequence and stops at the first missing one, throwing
 * with its resource name, so a returned binding holds every view non-null. The inflate overloads
 * only create the view tree and hand its root to bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.paifa.operator.R;

public final class ActivityInStockOrderplacingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clBody;

  /**
   * Declared as plain View, so only the base View API is available through this field without a
   * cast.
   */
  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CommonTabActionBar orderPlacingActionbar;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final BoldTextView tvTotalStock;

  @NonNull
  public final CustomScrollViewPager viewPager;

  private ActivityInStockOrderplacingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clBody,
      @NonNull View keyboardBottomLine, @NonNull LinearLayout llBottom,
      @NonNull CommonTabActionBar orderPlacingActionbar, @NonNull ProductDetailView pdView,
      @NonNull TextView tvSave, @NonNull BoldTextView tvTotalStock,
      @NonNull CustomScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBody = clBody;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBottom = llBottom;
    this.orderPlacingActionbar = orderPlacingActionbar;
    this.pdView = pdView;
    this.tvSave = tvSave;
    this.tvTotalStock = tvTotalStock;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller responsible for placing
    // getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by addView below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_in_stock_orderplacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInStockOrderplacingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order matters only for reporting: with both pd_view and tv_save missing, the
    // block breaks at pd_view first, so pd_view is the id named in the exception.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.order_placing_actionbar;
      // The result is checked only by the generic return of findChildViewById, so a view of
      // another type under this id fails with ClassCastException on this assignment.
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

      id = R.id.tv_total_stock;
      BoldTextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's outermost element to be a LinearLayout.
      return new ActivityInStockOrderplacingBinding((LinearLayout) rootView, appBarLayout, clBody,
          keyboardBottomLine, llBottom, orderPlacingActionbar, pdView, tvSave, tvTotalStock,
          viewPager);
    }
    // id holds whichever lookup broke out of the block, and getResourceName resolves it to its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
