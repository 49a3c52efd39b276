/*
 * Binds the fragment_main_products layout, a LinearLayout root holding an action bar, a
 * CommonTabLayout, two ImageViews (iv_add and iv_search), and a FragmentContainerView. inflate
 * creates the tree and passes its root to bind, which resolves the five children by id and exposes
 * the root twice: privately through getRoot and publicly as the root field. bind returns a binding
 * with all fields set, or throws at the first missing view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class FragmentMainProductsBinding implements ViewBinding {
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
  public final FragmentContainerView productListFragment;

  @NonNull
  public final LinearLayout root;

  private FragmentMainProductsBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CommonTabLayout commonTabLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSearch,
      @NonNull FragmentContainerView productListFragment, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.commonTabLayout = commonTabLayout;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.productListFragment = productListFragment;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainProductsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order action_bar, commonTabLayout, iv_add, iv_search,
    // product_list_fragment. A break at any step leaves id holding that step's id, so later views
    // are not searched.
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

      // Only the container view is captured here; whatever fragment it hosts is not reached
      // through this binding.
      id = R.id.product_list_fragment;
      FragmentContainerView productListFragment = ViewBindings.findChildViewById(rootView, id);
      if (productListFragment == null) {
        break missingId;
      }

      // root needs no lookup, because it is the root view cast again. So root and getRoot() return
      // the same LinearLayout, and a root of any other type throws ClassCastException at this
      // line.
      LinearLayout root = (LinearLayout) rootView;

      return new FragmentMainProductsBinding((LinearLayout) rootView, actionBar, commonTabLayout,
          ivAdd, ivSearch, productListFragment, root);
    }
    // Reached only through a break, so the name comes from the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
