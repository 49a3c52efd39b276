/*
 * Binds the activity_message_detail layout. bind finds five required children under a LinearLayout
 * root: an image, a NestedScrollView, a SimpleActionBar, a TextView and a FrameLayout with id
 * web_fragment. It stores them in public final fields. inflate builds the tree and passes it to
 * bind, which either returns a complete binding or throws naming the first child it could not
 * find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvContent;

  /**
   * Bound as a plain FrameLayout; this binding only holds the container and puts nothing into it.
   */
  @NonNull
  public final FrameLayout webFragment;

  /**
   * Only bind calls this, with every view already known to be non-null.
   */
  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull NestedScrollView scrollView, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvContent, @NonNull FrameLayout webFragment) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvContent = tvContent;
    this.webFragment = webFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root. The manual attach below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups run in the order iv_img, scroll_view, top_bar, tv_content, web_fragment. If only
    // web_fragment is absent, the four earlier views are found first and the message names
    // web_fragment.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.web_fragment;
      FrameLayout webFragment = ViewBindings.findChildViewById(rootView, id);
      if (webFragment == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, ivImg, scrollView, topBar,
          tvContent, webFragment);
    }
    // Runs only after a break, using the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
