/*
 * Binds the views of the activity_choose_category layout to typed final fields, so callers reach
 * each widget without doing their own lookups. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up nine child views by id in a fixed order and calls the private
 * constructor only when every one is found. A missing id ends bind with a NullPointerException
 * that names that resource, and getRoot returns the same root that bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

public final class ActivityChooseCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCopyProductBottom;

  @NonNull
  public final LinearLayout llProductBottom;

  @NonNull
  public final SwipeRecyclerView rvCategory;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final SubTitleActionBar topBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has passed
   * its null check.
   */
  private ActivityChooseCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llCopyProductBottom, @NonNull LinearLayout llProductBottom,
      @NonNull SwipeRecyclerView rvCategory, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull SubTitleActionBar topBar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llCopyProductBottom = llCopyProductBottom;
    this.llProductBottom = llProductBottom;
    this.rvCategory = rvCategory;
    this.tagFlowLayout = tagFlowLayout;
    this.topBar = topBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gets no container to build layout params from, and the view
    // is left unattached for the caller to place through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still uses parent to build layout params
    // but returns the layout's own root instead of parent. The addView below then does the
    // attaching, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.iv_search;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // with this id but another type throws ClassCastException here instead of the missing-view
      // exception.
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_copy_product_bottom;
      LinearLayout llCopyProductBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCopyProductBottom == null) {
        break missingId;
      }

      id = R.id.ll_product_bottom;
      LinearLayout llProductBottom = ViewBindings.findChildViewById(rootView, id);
      if (llProductBottom == null) {
        break missingId;
      }

      id = R.id.rv_category;
      SwipeRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SubTitleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException, and only after all nine lookups have succeeded.
      return new ActivityChooseCategoryBinding((LinearLayout) rootView, ivSearch,
          llCopyProductBottom, llProductBottom, rvCategory, tagFlowLayout, topBar, tvCancel,
          tvConfirm, tvOk);
    }
    // id still holds the value set just before the break, so the message names the first failing
    // lookup in the order above. If iv_search and tv_ok are both absent, only iv_search is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
