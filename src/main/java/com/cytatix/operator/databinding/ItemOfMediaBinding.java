/*
 * Gives typed access to the five child views of the item_of_media layout, rooted in a
 * ConstraintLayout. Both inflate methods build the tree and then call bind, which looks up fl_del,
 * iv_add, iv_photo, iv_video and pb_image in that order and constructs the holder only when all
 * five exist; the first absent id aborts with a NullPointerException naming it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfMediaBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a layout with a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ProgressBar pbImage;

  private ItemOfMediaBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flDel,
      @NonNull ImageView ivAdd, @NonNull ImageView ivPhoto, @NonNull ImageView ivVideo,
      @NonNull ProgressBar pbImage) {
    this.rootView = rootView;
    this.flDel = flDel;
    this.ivAdd = ivAdd;
    this.ivPhoto = ivPhoto;
    this.ivVideo = ivVideo;
    this.pbImage = pbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false still lets parent supply layout parameters; the view is
   * added afterwards only when attachToParent is true, and a null parent in that case makes
   * addView throw.
   */
  @NonNull
  public static ItemOfMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfMediaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    // Breaking out of this block skips the constructor call; for example, if iv_photo is missing,
    // id equals R.id.iv_photo when control reaches the error path below.
    missingId: {
      id = R.id.fl_del;
      FrameLayout flDel = ViewBindings.findChildViewById(rootView, id);
      if (flDel == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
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

      return new ItemOfMediaBinding((ConstraintLayout) rootView, flDel, ivAdd, ivPhoto, ivVideo,
          pbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
