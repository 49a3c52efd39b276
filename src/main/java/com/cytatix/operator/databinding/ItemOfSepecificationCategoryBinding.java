/*
 * Binds the item_of_sepecification_category layout, whose root is a SwipeMenuLayout, to two
 * ImageViews, a ConstraintLayout, four TextViews and the root itself. Both inflate overloads pass
 * the new tree to bind. bind looks up seven child IDs in alphabetical field order and takes the
 * swipe layout straight from the root. If any lookup fails, it throws with the name of the first
 * missing ID.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class ItemOfSepecificationCategoryBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivElePic;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * A ConstraintLayout child found by the root ID; it is not the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as rootView, reached by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTop;

  private ItemOfSepecificationCategoryBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivElePic, @NonNull ImageView ivRightArrow, @NonNull ConstraintLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvSort, @NonNull TextView tvSpecification, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivElePic = ivElePic;
    this.ivRightArrow = ivRightArrow;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvSort = tvSort;
    this.tvSpecification = tvSpecification;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSepecificationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSepecificationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local is the inflated SwipeMenuLayout and is unrelated to the root field. The parent
    // only supplies layout params, and a true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.item_of_sepecification_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSepecificationCategoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      ImageView ivElePic = ViewBindings.findChildViewById(rootView, R.id.iv_ele_pic);
      if (ivElePic == null) {
        id = R.id.iv_ele_pic;
        break missingId;
      }

      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, R.id.iv_right_arrow);
      if (ivRightArrow == null) {
        id = R.id.iv_right_arrow;
        break missingId;
      }

      ConstraintLayout root = ViewBindings.findChildViewById(rootView, R.id.root);
      if (root == null) {
        id = R.id.root;
        break missingId;
      }

      // No lookup is made for the swipe layout: the search only covers views beneath rootView, so
      // the root's own view is taken by cast. This cast runs before the later lookups, so a root
      // that is not a SwipeMenuLayout throws ClassCastException even when a later child is also
      // missing.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, R.id.tv_category_title);
      if (tvCategoryTitle == null) {
        id = R.id.tv_category_title;
        break missingId;
      }

      TextView tvSort = ViewBindings.findChildViewById(rootView, R.id.tv_sort);
      if (tvSort == null) {
        id = R.id.tv_sort;
        break missingId;
      }

      TextView tvSpecification = ViewBindings.findChildViewById(rootView, R.id.tv_specification);
      if (tvSpecification == null) {
        id = R.id.tv_specification;
        break missingId;
      }

      TextView tvTop = ViewBindings.findChildViewById(rootView, R.id.tv_top);
      if (tvTop == null) {
        id = R.id.tv_top;
        break missingId;
      }

      // Repeats the earlier cast on the same object, so rootView and swipeLayout end up identical.
      return new ItemOfSepecificationCategoryBinding((SwipeMenuLayout) rootView, ivElePic,
          ivRightArrow, root, swipeLayout, tvCategoryTitle, tvSort, tvSpecification, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
