/*
 * Binds the views of the activity_customer_category layout, rooted in a ConstraintLayout, to six
 * typed child fields. inflate builds the tree and hands it to bind. bind resolves each required id
 * in turn and constructs the holder only when all are found; otherwise it throws with the name of
 * the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCustomerCategoryBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; llSearch is a separate ConstraintLayout
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Private, so instances are created only by bind, after all six lookups have returned non-null
   * views.
   */
  private ActivityCustomerCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivExitSearch,
      @NonNull ImageView ivSearch, @NonNull ConstraintLayout llSearch,
      @NonNull RecyclerView rvList, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivExitSearch = ivExitSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no layout params supplied by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params while the
    // returned view stays the layout root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_customer_category, parent, false);
    // parent must be non-null here; a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the listed order, so the first gap wins: with both iv_search and rv_list
    // absent, id is left as iv_search when the block is exited.
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ConstraintLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Every field is non-null at this point, which is what makes the @NonNull annotations hold;
      // the cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityCustomerCategoryBinding((ConstraintLayout) rootView, cetSearch,
          ivExitSearch, ivSearch, llSearch, rvList, topBar);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
