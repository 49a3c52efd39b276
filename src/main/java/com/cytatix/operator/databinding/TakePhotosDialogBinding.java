/*
 * Wraps the take_photos_dialog layout so callers get its root LinearLayout and seven child views
 * as typed fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves every child by id and returns a binding only when all of them
 * are found. bind can also be called directly on a tree inflated elsewhere. The fields are fixed
 * at construction, so a binding refers only to views of the single tree it was built from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class TakePhotosDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPhotoAlbumChoose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotoAlbumChooseHint;

  @NonNull
  public final TextView tvPhotograph;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View viewVideoLine;

  /**
   * Private, so bind is the only way to build one, and every field is then a non-null view found
   * in the same tree.
   */
  private TakePhotosDialogBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llPhotoAlbumChoose, @NonNull TextView tvCancel,
      @NonNull TextView tvPhotoAlbumChooseHint, @NonNull TextView tvPhotograph,
      @NonNull TextView tvVideo, @NonNull View viewVideoLine) {
    this.rootView = rootView;
    this.line = line;
    this.llPhotoAlbumChoose = llPhotoAlbumChoose;
    this.tvCancel = tvCancel;
    this.tvPhotoAlbumChooseHint = tvPhotoAlbumChooseHint;
    this.tvPhotograph = tvPhotograph;
    this.tvVideo = tvVideo;
    this.viewVideoLine = viewVideoLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePhotosDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from a container
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePhotosDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root. Passing true would return the parent instead,
    // and bind would then search and cast the wrong view. A given parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.take_photos_dialog, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, so attaching needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePhotosDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id. For example, if both tv_cancel
      // and tv_video are missing, only tv_cancel is named.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_photo_album_choose;
      LinearLayout llPhotoAlbumChoose = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoAlbumChoose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo_album_choose_hint;
      TextView tvPhotoAlbumChooseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbumChooseHint == null) {
        break missingId;
      }

      id = R.id.tv_photograph;
      TextView tvPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotograph == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_video_line;
      View viewVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all seven
      // lookups succeeded.
      return new TakePhotosDialogBinding((LinearLayout) rootView, line, llPhotoAlbumChoose,
          tvCancel, tvPhotoAlbumChooseHint, tvPhotograph, tvVideo, viewVideoLine);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
