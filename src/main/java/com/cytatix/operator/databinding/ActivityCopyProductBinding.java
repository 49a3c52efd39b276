/*
 * Holds typed references to the twenty views with IDs in the activity_copy_product layout, such as
 * the search box, filter rows, tabs, product count and next button, so callers avoid repeated
 * lookups. Either inflate overload builds that layout and hands its root to bind. bind resolves
 * every child in a fixed order and fails on the first one it cannot find. All fields are final and
 * set once in the private constructor, so an instance comes only from inflate or bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.TabLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Each inflate call produces a fresh view tree and its own binding, while calling bind twice on
 * one root gives two bindings over the same views.
 */
public final class ActivityCopyProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cbCategoryFilter;

  @NonNull
  public final ConstraintLayout cbUpperCorpFilter;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final LinearLayout clFilter;

  @NonNull
  public final ImageView ivCategoryFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivUpperCorpFilter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llUpperCorpFilter;

  @NonNull
  public final RelativeLayout lyTabLayout;

  @NonNull
  public final LinearLayout lyTop;

  /**
   * This is the project's own TabLayout from the widget package, not the Material component with
   * the same simple name.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCategoryFilter;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final NumberTextView tvProductNumber;

  @NonNull
  public final TextView tvUpperCorp;

  @NonNull
  public final View viewUpperCorpLine;

  /**
   * Private so that every instance comes through bind, which has already checked each argument
   * against null.
   */
  private ActivityCopyProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cbCategoryFilter, @NonNull ConstraintLayout cbUpperCorpFilter,
      @NonNull ClearableEditText cetSearch, @NonNull LinearLayout clFilter,
      @NonNull ImageView ivCategoryFilter, @NonNull ImageView ivSearch, @NonNull ImageView ivSelect,
      @NonNull ImageView ivUpperCorpFilter, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llUpperCorpFilter,
      @NonNull RelativeLayout lyTabLayout, @NonNull LinearLayout lyTop, @NonNull TabLayout tabLayout,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCategoryFilter,
      @NonNull TextView tvNext, @NonNull NumberTextView tvProductNumber,
      @NonNull TextView tvUpperCorp, @NonNull View viewUpperCorpLine) {
    this.rootView = rootView;
    this.cbCategoryFilter = cbCategoryFilter;
    this.cbUpperCorpFilter = cbUpperCorpFilter;
    this.cetSearch = cetSearch;
    this.clFilter = clFilter;
    this.ivCategoryFilter = ivCategoryFilter;
    this.ivSearch = ivSearch;
    this.ivSelect = ivSelect;
    this.ivUpperCorpFilter = ivUpperCorpFilter;
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.llUpperCorpFilter = llUpperCorpFilter;
    this.lyTabLayout = lyTabLayout;
    this.lyTop = lyTop;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvCategoryFilter = tvCategoryFilter;
    this.tvNext = tvNext;
    this.tvProductNumber = tvProductNumber;
    this.tvUpperCorp = tvUpperCorp;
    this.viewUpperCorpLine = viewUpperCorpLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true: the parent is still
    // passed so the root's layout parameters are built for that container type, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_copy_product, parent, false);
    // Adding the view by hand keeps the returned root equal to the layout root; attachToParent
    // true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyProductBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each lookup below either succeeds and falls through to the next or breaks out of this block;
    // only a full pass reaches the return, so a partial binding is never built.
    missingId: {
      id = R.id.cb_category_filter;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID; a view of another class under this ID fails with ClassCastException at this assignment
      // instead of the missing-view error.
      ConstraintLayout cbCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbCategoryFilter == null) {
        break missingId;
      }

      id = R.id.cb_upper_corp_filter;
      ConstraintLayout cbUpperCorpFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbUpperCorpFilter == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      LinearLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.iv_category_filter;
      ImageView ivCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_upper_corp_filter;
      ImageView ivUpperCorpFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivUpperCorpFilter == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_upper_corp_filter;
      LinearLayout llUpperCorpFilter = ViewBindings.findChildViewById(rootView, id);
      if (llUpperCorpFilter == null) {
        break missingId;
      }

      id = R.id.ly_tab_layout;
      RelativeLayout lyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyTabLayout == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_category_filter;
      TextView tvCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFilter == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      NumberTextView tvProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_upper_corp;
      TextView tvUpperCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperCorp == null) {
        break missingId;
      }

      id = R.id.view_upper_corp_line;
      View viewUpperCorpLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUpperCorpLine == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null; the cast also requires the root
      // itself to be a RelativeLayout, or ClassCastException is thrown.
      return new ActivityCopyProductBinding((RelativeLayout) rootView, cbCategoryFilter,
          cbUpperCorpFilter, cetSearch, clFilter, ivCategoryFilter, ivSearch, ivSelect,
          ivUpperCorpFilter, llBottom, llSearch, llUpperCorpFilter, lyTabLayout, lyTop, tabLayout,
          topBar, tvCategoryFilter, tvNext, tvProductNumber, tvUpperCorp, viewUpperCorpLine);
    }
    // For example, if the first sixteen lookups succeed and tv_next is absent, id still equals
    // R.id.tv_next and getResourceName returns a full name ending in id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several are absent, so the
    // order of the checks above decides which name appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
