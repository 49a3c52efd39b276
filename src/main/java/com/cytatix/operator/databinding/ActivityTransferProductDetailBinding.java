/*
 * Binds the views of the transfer product detail layout to final fields, including the app bar,
 * coordinator body, action bar, a product detail view and a view pager. inflate inflates the
 * layout and passes its root to bind. bind finds nine required children by id in a fixed order and
 * throws on the first one missing. Several field types are the app's own widgets, and each lookup
 * result is assigned to its field's type without a written cast.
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
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Instances are built only by bind, after every lookup has succeeded.
 */
public final class ActivityTransferProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clBody;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SimpleActionBar orderPlacingActionbar;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final CustomScrollViewPager viewPager;

  /**
   * Stores references only; it neither checks for null nor touches the views.
   */
  private ActivityTransferProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clBody,
      @NonNull View keyboardBottomLine, @NonNull LinearLayout llBottom,
      @NonNull SimpleActionBar orderPlacingActionbar, @NonNull ProductDetailView pdView,
      @NonNull TextView tvDel, @NonNull TextView tvSave,
      @NonNull CustomScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBody = clBody;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBottom = llBottom;
    this.orderPlacingActionbar = orderPlacingActionbar;
    this.pdView = pdView;
    this.tvDel = tvDel;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent depends on attachToRoot being false;
    // attachToParent with a null parent would fail at addView below.
    View root = inflater.inflate(R.layout.activity_transfer_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferProductDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break occurs, it still holds the id that was not
    // found.
    int id;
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

      // Example: if ll_bottom is absent, the three lookups above succeed and id becomes
      // R.id.ll_bottom. The break then skips the last five, so the message ends in id/ll_bottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.order_placing_actionbar;
      SimpleActionBar orderPlacingActionbar = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacingActionbar == null) {
        break missingId;
      }

      id = R.id.pd_view;
      // findChildViewById is generic, so the result is cast to ProductDetailView at this
      // assignment; a view of another class under pd_view would throw ClassCastException here.
      ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
      if (pdView == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all nine views found; the root is cast to LinearLayout and must be one.
      return new ActivityTransferProductDetailBinding((LinearLayout) rootView, appBarLayout, clBody,
          keyboardBottomLine, llBottom, orderPlacingActionbar, pdView, tvDel, tvSave, viewPager);
    }
    // Converts the failed id to its resource name for the message; no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
