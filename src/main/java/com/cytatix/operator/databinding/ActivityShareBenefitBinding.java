/*
 * Holds typed references to the views of the activity_share_benefit layout, whose root must be a
 * LinearLayout. Both inflate overloads create the view tree and hand its root to bind. bind looks
 * up each required child by id in a fixed order and only then calls the private constructor, so a
 * binding never exists with a child missing. A missing child stops construction with a
 * NullPointerException naming that id, and every field is final and set exactly once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityShareBenefitBinding implements ViewBinding {
  /**
   * This is the object getRoot returns; bind fills it by casting the view it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is filled from the same rootView object as the private field, so it and getRoot() refer
   * to one view; bind does no separate lookup for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvWaitShareBenefit;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * the arguments are stored as given with no further checks.
   */
  private ActivityShareBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ClearableEditText cetSearch,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivExitSearch, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout root, @NonNull TextView tvEmpty, @NonNull TextView tvWaitShareBenefit) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cetSearch = cetSearch;
    this.ivEmpty = ivEmpty;
    this.ivExitSearch = ivExitSearch;
    this.ivQuestion = ivQuestion;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.root = root;
    this.tvEmpty = tvEmpty;
    this.tvWaitShareBenefit = tvWaitShareBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and the
    // root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_share_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBenefitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order and stop at the first failure; if both iv_empty and tv_empty are
    // absent, only iv_empty is reported.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches beneath rootView, so every id below must belong to a
      // descendant, not to the root itself.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up; a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_wait_share_benefit;
      TextView tvWaitShareBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitShareBenefit == null) {
        break missingId;
      }

      // The same cast root is passed twice, once for rootView and once for root.
      return new ActivityShareBenefitBinding((LinearLayout) rootView, actionBar, cetSearch,
          ivEmpty, ivExitSearch, ivQuestion, llEmpty, llSearch, ptrLayout, recyclerView, root,
          tvEmpty, tvWaitShareBenefit);
    }
    // This is reached only through a break; getResourceName turns the int id into its full name,
    // so a missing tv_empty gives a message ending in id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
