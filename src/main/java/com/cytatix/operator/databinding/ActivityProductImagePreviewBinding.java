/*
 * Inflates or wraps the product image preview layout, whose RelativeLayout root doubles as the
 * content field, and holds non-null references to its action bar, two text views and pager.
 * Inflate delegates to bind, which casts the root first and then finds the four children by ID in
 * a fixed order. If any child is absent, bind throws a NullPointerException that names the first
 * one missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.paifa.operator.R;

public final class ActivityProductImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvRotate;

  @NonNull
  public final ViewPagerFixed viewpager;

  private ActivityProductImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvImageCount, @NonNull TextView tvRotate,
      @NonNull ViewPagerFixed viewpager) {
    this.rootView = rootView;
    this.content = content;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvImageCount = tvImageCount;
    this.tvRotate = tvRotate;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_image_preview, parent, false);
    // Attaching manually after inflating unattached means parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductImagePreviewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when every child ID is present.
    RelativeLayout content = (RelativeLayout) rootView;

    int id;
    // id always holds the ID being checked; a break skips the return and leaves it for the error
    // message, so with tv_rotate missing the exception names tv_rotate and viewpager is never
    // looked up.
    missingId: {
      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPagerFixed viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityProductImagePreviewBinding((RelativeLayout) rootView, content,
          simpleTextActionBar, tvImageCount, tvRotate, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
