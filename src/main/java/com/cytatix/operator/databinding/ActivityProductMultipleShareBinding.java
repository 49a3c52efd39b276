/*
 * Inflates or wraps the multiple-share layout and holds non-null references to a rounded card
 * image and four linear layouts below a LinearLayout root. Callers go through inflate or bind;
 * bind resolves each ID in a fixed order and calls the private constructor only when all five
 * resolve. Otherwise it raises a NullPointerException that names the first missing ID.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ActivityProductMultipleShareBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCard;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llShareImage;

  @NonNull
  public final LinearLayout llShareSave;

  @NonNull
  public final LinearLayout llShareUrl;

  private ActivityProductMultipleShareBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCard, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llShareImage, @NonNull LinearLayout llShareSave,
      @NonNull LinearLayout llShareUrl) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.llBottom = llBottom;
    this.llShareImage = llShareImage;
    this.llShareSave = llShareSave;
    this.llShareUrl = llShareUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductMultipleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductMultipleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attachment waits for the addView below,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_multiple_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductMultipleShareBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labelled block with id still holding the failed ID; e.g. a
    // missing ll_share_save skips ll_share_url and the constructor, and the message names
    // ll_share_save.
    missingId: {
      id = R.id.iv_card;
      RoundedImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_share_image;
      LinearLayout llShareImage = ViewBindings.findChildViewById(rootView, id);
      if (llShareImage == null) {
        break missingId;
      }

      id = R.id.ll_share_save;
      LinearLayout llShareSave = ViewBindings.findChildViewById(rootView, id);
      if (llShareSave == null) {
        break missingId;
      }

      id = R.id.ll_share_url;
      LinearLayout llShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (llShareUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after the lookups
      // pass.
      return new ActivityProductMultipleShareBinding((LinearLayout) rootView, ivCard, llBottom,
          llShareImage, llShareSave, llShareUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
