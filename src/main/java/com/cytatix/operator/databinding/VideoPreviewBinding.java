/*
 * Binds the video_preview layout: a RelativeLayout root with a cover image, a play image, a
 * KpCustomVideoView and a loading ProgressBar. inflate builds the tree and hands it to bind. bind
 * looks each child up in field order and builds the binding only if all four exist; otherwise it
 * throws, naming the first missing id. Callers reach the views through the public final fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.KpCustomVideoView;
import com.paifa.operator.R;

public final class VideoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Declared as the custom KpCustomVideoView class, so the view under iv_video_view must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final KpCustomVideoView ivVideoView;

  @NonNull
  public final ProgressBar pbLoading;

  private VideoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull KpCustomVideoView ivVideoView,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivVideoView = ivVideoView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's RelativeLayout, not the parent.
    View root = inflater.inflate(R.layout.video_preview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order decides the reported id: if both iv_play and pb_loading are absent, the message
      // names iv_play.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The generic lookup result is cast on assignment. A view of another class under this id
      // therefore throws ClassCastException instead of reaching the null check.
      id = R.id.iv_video_view;
      KpCustomVideoView ivVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException after all four lookups
      // passed.
      return new VideoPreviewBinding((RelativeLayout) rootView, ivCover, ivPlay, ivVideoView,
          pbLoading);
    }
    // id holds the failed lookup's value, converted to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
