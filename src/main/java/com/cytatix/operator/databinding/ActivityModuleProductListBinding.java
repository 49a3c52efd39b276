/*
 * Binds the product-list screen layout: a LinearLayout root holding an action bar, a tab layout,
 * add and search icons and a copy-tips panel. The inflate overloads inflate the layout and pass
 * the root to bind, which looks up five children in order and fails on the first one that is
 * absent. The root field is not looked up; it is the root view itself, so it and getRoot refer to
 * the same object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityModuleProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout lyCopyProductTips;

  /**
   * This is always the same object that getRoot returns, so code may use either.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityModuleProductListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CommonTabLayout commonTabLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout lyCopyProductTips, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.commonTabLayout = commonTabLayout;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.lyCopyProductTips = lyCopyProductTips;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides attachment separately; inflating with false makes the call return the
    // layout's root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_module_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleProductListBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // This id is in camelCase, unlike the others, so in a failure message its resource name
      // appears as commonTabLayout.
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ly_copy_product_tips;
      RelativeLayout lyCopyProductTips = ViewBindings.findChildViewById(rootView, id);
      if (lyCopyProductTips == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so an id on the root
      // itself would not be found; the root is therefore taken by casting rootView.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityModuleProductListBinding((LinearLayout) rootView, actionBar,
          commonTabLayout, ivAdd, ivSearch, lyCopyProductTips, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
