/*
 * Binds the dialog_save_image layout: a LinearLayout root with two plain View children and three
 * TextViews. bind finds them in the order line, share_line, tv_cancel, tv_save_image,
 * tv_save_share_image. inflate creates the tree and passes its root to bind, and the private
 * constructor then stores each view in a final field. Any missing id stops bind at that lookup
 * with a NullPointerException carrying the id's resource name, so no partly bound object is
 * returned.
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

public final class DialogSaveImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * line and shareLine are typed as View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View shareLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvSaveShareImage;

  /**
   * Three TextView arguments sit side by side. Keep their order aligned with the call in bind, or
   * views land in the wrong fields without a compile error.
   */
  private DialogSaveImageBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View shareLine, @NonNull TextView tvCancel, @NonNull TextView tvSaveImage,
      @NonNull TextView tvSaveShareImage) {
    this.rootView = rootView;
    this.line = line;
    this.shareLine = shareLine;
    this.tvCancel = tvCancel;
    this.tvSaveImage = tvSaveImage;
    this.tvSaveShareImage = tvSaveShareImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The root is added with addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The first lookup sets id before searching, so even a failure here reports R.id.line by
      // name.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.share_line;
      View shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_save_share_image;
      TextView tvSaveShareImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveShareImage == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all five lookups, so missing children are reported
      // first.
      return new DialogSaveImageBinding((LinearLayout) rootView, line, shareLine, tvCancel,
          tvSaveImage, tvSaveShareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
