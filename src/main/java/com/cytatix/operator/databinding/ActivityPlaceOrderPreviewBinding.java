/*
 * Binds the views of the place order preview layout, a LinearLayout root with five required
 * descendants, to typed final fields. Either inflate overload passes the inflated root to bind,
 * which finds the children in order. It builds the instance only when all exist, otherwise
 * throwing with the first absent id's resource name.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.paifa.operator.R;

public final class ActivityPlaceOrderPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Typed as the tab library's SegmentTabLayout; a view of another class with id tab_layout makes
   * the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with id v_empty satisfies bind.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPlaceOrderPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull SegmentTabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull View vEmpty, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the inflater from attaching, so the root is added to parent
    // at most once, by addView below.
    View root = inflater.inflate(R.layout.activity_place_order_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all five lookups, so a root of another class fails
      // here rather than earlier.
      return new ActivityPlaceOrderPreviewBinding((LinearLayout) rootView, ivCancel, tabLayout,
          tvTitle, vEmpty, viewPager);
    }
    // For a layout lacking view_pager, the message reads Missing required view with ID: followed
    // by a name of the form package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
