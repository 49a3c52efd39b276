/*
 * Binds the fragment_common_shopping_cart layout: a CoordinatorLayout root holding an app bar, a
 * filter row, a SmartRefreshLayout pull-to-refresh container, a SwipeRecyclerView list and a
 * product count label. inflate inflates the layout and defers to bind, which looks up eight views
 * by id in order and hands them to the private constructor. The first lookup that returns null
 * stops the search and becomes a NullPointerException naming that view, so a returned instance has
 * every field set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentCommonShoppingCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so an element of any kind with this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvProductCount;

  private FragmentCommonShoppingCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View line, @NonNull LinearLayout llFilter,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull SwipeRecyclerView recyclerView,
      @NonNull RelativeLayout rlFilter, @NonNull TextView tvFilter, @NonNull TextView tvProductCount) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.line = line;
    this.llFilter = llFilter;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.rlFilter = rlFilter;
    this.tvFilter = tvFilter;
    this.tvProductCount = tvProductCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so the
    // inflater always returns the layout root itself for bind. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_common_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonShoppingCartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // ptr_layout and recycler_view come from external libraries. findChildViewById matches them
      // by id like any other view and casts them to the declared type.
      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      // All eight views were found. The root must be a CoordinatorLayout, or this cast throws
      // ClassCastException.
      return new FragmentCommonShoppingCartBinding((CoordinatorLayout) rootView, appBarLayout, line,
          llFilter, ptrLayout, recyclerView, rlFilter, tvFilter, tvProductCount);
    }
    // For example, when every view but tv_product_count is found, id ends as R.id.tv_product_count
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
