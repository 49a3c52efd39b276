/*
 * Gives typed access to the twelve views of the view_product_list_filter layout. Both inflate
 * overloads inflate the layout and hand the root to bind, which can also be called on a root the
 * caller already has. bind resolves eleven children by id in a fixed order and stops at the first
 * one that is missing. llFilter is not looked up; it is the root cast to LinearLayout, so llFilter
 * and getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ViewProductListFilterBinding implements ViewBinding {
  /**
   * Same object as llFilter; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivSort11;

  @NonNull
  public final ImageView ivSort3;

  /**
   * Holds the root itself rather than a child, so no id lookup is ever made for it.
   */
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final ConstraintLayout rlCategory;

  @NonNull
  public final ConstraintLayout rlFilterMore;

  @NonNull
  public final ConstraintLayout rlSort;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvSort;

  /**
   * Declared as plain View, so whatever widget type sits at that id binds without a type cast
   * failing.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ViewProductListFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrop,
      @NonNull ImageView ivSort11, @NonNull ImageView ivSort3, @NonNull LinearLayout llFilter,
      @NonNull ConstraintLayout rlCategory, @NonNull ConstraintLayout rlFilterMore,
      @NonNull ConstraintLayout rlSort, @NonNull TextView tvCategory, @NonNull TextView tvPriceType,
      @NonNull TextView tvSort, @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDrop = ivDrop;
    this.ivSort11 = ivSort11;
    this.ivSort3 = ivSort3;
    this.llFilter = llFilter;
    this.rlCategory = rlCategory;
    this.rlFilterMore = rlFilterMore;
    this.rlSort = rlSort;
    this.tvCategory = tvCategory;
    this.tvPriceType = tvPriceType;
    this.tvSort = tvSort;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root and not the parent; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_product_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductListFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Setting id before each lookup makes a break carry the id being sought, for example iv_sort3
    // if the first two views are found and that one is not.
    missingId: {
      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_sort11;
      ImageView ivSort11 = ViewBindings.findChildViewById(rootView, id);
      if (ivSort11 == null) {
        break missingId;
      }

      id = R.id.iv_sort3;
      ImageView ivSort3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSort3 == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it cannot reach the missing-view exit; a
      // non-LinearLayout root throws ClassCastException here, after the first three lookups have
      // run.
      LinearLayout llFilter = (LinearLayout) rootView;

      id = R.id.rl_category;
      ConstraintLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rl_filter_more;
      ConstraintLayout rlFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterMore == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      ConstraintLayout rlSort = ViewBindings.findChildViewById(rootView, id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast repeats the one made for llFilter and cannot fail once that one has succeeded.
      return new ViewProductListFilterBinding((LinearLayout) rootView, ivDrop, ivSort11, ivSort3,
          llFilter, rlCategory, rlFilterMore, rlSort, tvCategory, tvPriceType, tvSort, view,
          viewLine);
    }
    // getResourceName renders the failing id as package:type/entry so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
