/*
 * Gives typed access to the views of the activity_goods_category layout: a top action bar, a
 * parent-category row with a name and an edit icon, a child-category title, and a swipeable list.
 * Both inflate methods build the tree and then call bind. bind looks up the six ids in order and
 * either returns a complete binding or throws, naming the first missing one, so callers never
 * receive a binding with a null view.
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

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityGoodsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llParentCategory;

  /**
   * A SwipeRecyclerView rather than a plain RecyclerView, so the layout must declare that class
   * for this id.
   */
  @NonNull
  public final SwipeRecyclerView rvGoodsCategory;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvChildCategoryTitle;

  private ActivityGoodsCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llParentCategory, @NonNull SwipeRecyclerView rvGoodsCategory,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCategoryName,
      @NonNull TextView tvChildCategoryTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llParentCategory = llParentCategory;
    this.rvGoodsCategory = rvGoodsCategory;
    this.topBar = topBar;
    this.tvCategoryName = tvCategoryName;
    this.tvChildCategoryTitle = tvChildCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always receives the layout's own root.
    // The parent is joined only afterwards, when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any null lookup leaves this block early, skipping the return, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_parent_category;
      LinearLayout llParentCategory = ViewBindings.findChildViewById(rootView, id);
      if (llParentCategory == null) {
        break missingId;
      }

      id = R.id.rv_goods_category;
      SwipeRecyclerView rvGoodsCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsCategory == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_child_category_title;
      TextView tvChildCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCategoryTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root must be a LinearLayout for the cast
      // to succeed.
      return new ActivityGoodsCategoryBinding((LinearLayout) rootView, ivEdit, llParentCategory,
          rvGoodsCategory, topBar, tvCategoryName, tvChildCategoryTitle);
    }
    // Turns the recorded id into a name such as <package>:id/top_bar for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
