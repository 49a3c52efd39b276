/*
 * Binds a row layout whose root is a SwipeMenuLayout and exposes the root plus four children: an
 * ImageView, a LinearLayout and two TextViews. The inflate overloads create the tree and hand it
 * to bind. bind looks up the children one at a time in a fixed order and stops at the first absent
 * one, throwing a NullPointerException that names it. Code outside the block never sees a partly
 * bound object.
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

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class ItemOfChooseCategoryBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout rlRoot;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAddChildCategory;

  @NonNull
  public final TextView tvTitle;

  private ItemOfChooseCategoryBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout rlRoot,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvAddChildCategory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlRoot = rlRoot;
    this.swipeLayout = swipeLayout;
    this.tvAddChildCategory = tvAddChildCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the root when attachToParent
    // is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_choose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfChooseCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_select, rl_root, tv_add_child_category, tv_title. If the
    // first two are found but tv_add_child_category is not, id holds that ID at the break and the
    // message names it, even though tv_title is never checked.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_root;
      LinearLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // This is the root itself, so it needs no lookup and cannot fail. It is set between lookups
      // without changing id, and the cast fails if the root is not a SwipeMenuLayout.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_add_child_category;
      TextView tvAddChildCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddChildCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOfChooseCategoryBinding((SwipeMenuLayout) rootView, ivSelect, rlRoot,
          swipeLayout, tvAddChildCategory, tvTitle);
    }
    // Reached only through a break, so id is always the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
