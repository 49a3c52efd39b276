/*
 * Wraps the views of the fragment_stock_common layout, whose root is a RelativeLayout, in one
 * object holding an AppBarLayout, a LinearLayout, two TextViews, a SmartRefreshLayout and a
 * RecyclerView. inflate creates the layout and passes the root to bind, which finds the six views
 * by id in a fixed order and throws for the first absent one, so a built binding holds all six.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStockCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortNum;

  /**
   * Reached only from bind, after each lookup returned a non-null view.
   */
  private FragmentStockCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llSort,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSort, @NonNull TextView tvSortNum) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llSort = llSort;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.tvSort = tvSort;
    this.tvSortNum = tvSortNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root stays detached and its own layout params from the XML are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root, not parent, is returned; attaching, when asked for,
    // is done by hand below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockCommonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failed view; for
    // example, a layout lacking recycler_view passes the first three checks and breaks with id
    // equal to R.id.recycler_view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      // The result type of findChildViewById is inferred from the variable, so a view with this id
      // but of another class fails with a ClassCastException rather than a null.
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_num;
      TextView tvSortNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNum == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a RelativeLayout, or this cast throws.
      return new FragmentStockCommonBinding((RelativeLayout) rootView, appBarLayout, llSort,
          ptrLayout, recyclerView, tvSort, tvSortNum);
    }
    // Converts the id to its resource name so the NullPointerException message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
