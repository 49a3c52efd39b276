/*
 * Collects the nine views of the activity_copy_product_detail layout into final public fields. The
 * layout has a LinearLayout root holding an action bar, an AppBarLayout inside a CoordinatorLayout
 * body, an image frame with image and video views, and a title. inflate builds the tree and passes
 * its root to bind, which finds each view by ID from actionbar to tv_title and throws on the first
 * one that is absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCopyProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionbar;

  /**
   * Stored like any other view; the binding adds no link between this and the CoordinatorLayout
   * body.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clBody;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  private ActivityCopyProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionbar, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout clBody, @NonNull FrameLayout flImage, @NonNull ImageView ivImage,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llBody, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.appBarLayout = appBarLayout;
    this.clBody = clBody;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.llBody = llBody;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is harmless only because attachToParent is false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent still supplies that container's layout
    // parameters to the root.
    View root = inflater.inflate(R.layout.activity_copy_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path, with id
    // left at the failing lookup.
    missingId: {
      id = R.id.actionbar;
      SimpleActionBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and still throws ClassCastException
      // here, since the cast is the last step.
      return new ActivityCopyProductDetailBinding((LinearLayout) rootView, actionbar, appBarLayout,
          clBody, flImage, ivImage, ivVideo, llBody, rlTop, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing iv_video
    // gives a message ending in id/iv_video rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
