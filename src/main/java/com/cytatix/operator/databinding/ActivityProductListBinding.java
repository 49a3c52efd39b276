/*
 * Inflates or wraps the product-list layout and keeps non-null references to its action bar, tab
 * layout, three image views, tips container and fragment frame, plus the root again as the root
 * field. Both inflate overloads funnel into bind, which checks seven child IDs in order and
 * constructs the binding only when all of them resolve. Otherwise bind throws a
 * NullPointerException naming the first missing one. No state changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RelativeLayout lyCopyProductTips;

  @NonNull
  public final FrameLayout productListFragment;

  /**
   * Same object as rootView: bind casts the root once more and passes it in both positions.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityProductListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CommonTabLayout commonTabLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSearch, @NonNull ImageView ivTips,
      @NonNull RelativeLayout lyCopyProductTips, @NonNull FrameLayout productListFragment,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.commonTabLayout = commonTabLayout;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.ivTips = ivTips;
    this.lyCopyProductTips = lyCopyProductTips;
    this.productListFragment = productListFragment;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens below only on request, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so a break leaves id naming the view that was
    // null; e.g. if iv_search is absent, iv_tips and later IDs are never checked.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ly_copy_product_tips;
      RelativeLayout lyCopyProductTips = ViewBindings.findChildViewById(rootView, id);
      if (lyCopyProductTips == null) {
        break missingId;
      }

      id = R.id.product_list_fragment;
      FrameLayout productListFragment = ViewBindings.findChildViewById(rootView, id);
      if (productListFragment == null) {
        break missingId;
      }

      // This cast, like the one in the constructor call, requires a LinearLayout root; it happens
      // only after all seven lookups succeed.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityProductListBinding((LinearLayout) rootView, actionBar, commonTabLayout,
          ivAdd, ivSearch, ivTips, lyCopyProductTips, productListFragment, root);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
