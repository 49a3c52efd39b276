/*
 * Binds a list item layout rooted at a ConstraintLayout that holds a frame, two image views, a
 * progress bar and a text label. Either inflate overload builds the tree and delegates to bind.
 * bind resolves the five children by id in declaration order and stops at the first one missing. A
 * successful bind casts the root last and returns an object of final references for the caller to
 * set up.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterAddImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ProgressBar pbImage;

  @NonNull
  public final TextView tvAddImage;

  private AdapterAddImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDel, @NonNull ImageView ivImage, @NonNull ImageView ivVideo,
      @NonNull ProgressBar pbImage, @NonNull TextView tvAddImage) {
    this.rootView = rootView;
    this.flDel = flDel;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.pbImage = pbImage;
    this.tvAddImage = tvAddImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root, not the parent, so bind receives the view
    // whose children it searches. The parent, when present, still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_add_image_item, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView would be called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The five lookups follow field order. If fl_del is present but iv_image and pb_image are
    // absent, the exception names iv_image.
    missingId: {
      id = R.id.fl_del;
      FrameLayout flDel = ViewBindings.findChildViewById(rootView, id);
      if (flDel == null) {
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

      id = R.id.pb_image;
      ProgressBar pbImage = ViewBindings.findChildViewById(rootView, id);
      if (pbImage == null) {
        break missingId;
      }

      id = R.id.tv_add_image;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type surfaces only when
      // every child exists.
      return new AdapterAddImageItemBinding((ConstraintLayout) rootView, flDel, ivImage, ivVideo,
          pbImage, tvAddImage);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
