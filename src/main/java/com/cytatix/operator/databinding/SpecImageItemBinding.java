/*
 * Wraps the spec_image_item layout in a holder with typed fields for a card, two images, two plain
 * views and two text views, so callers avoid repeated id lookups. Either inflate overload creates
 * the view tree and hands it to bind. bind resolves each child by id and builds the holder only
 * when all are found. bind can also wrap a tree that was inflated elsewhere. Every field is set
 * once in the constructor, and the object keeps no other state.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

/**
 * The constructor is private, so bind is the only way to get an instance; getRoot and the public
 * root field return the same ConstraintLayout.
 */
public final class SpecImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSpecImage;

  @NonNull
  public final View imageSubLine;

  @NonNull
  public final View ivBg;

  @NonNull
  public final ImageView ivSpecImage;

  /**
   * This is the same object as rootView, made public. bind takes it from a cast of the root, not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvSpecTotalQty;

  @NonNull
  public final ImageView viewLargerImage;

  private SpecImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvSpecImage,
      @NonNull View imageSubLine, @NonNull View ivBg, @NonNull ImageView ivSpecImage,
      @NonNull ConstraintLayout root, @NonNull TextView tvSpecName,
      @NonNull TextView tvSpecTotalQty, @NonNull ImageView viewLargerImage) {
    this.rootView = rootView;
    this.cvSpecImage = cvSpecImage;
    this.imageSubLine = imageSubLine;
    this.ivBg = ivBg;
    this.ivSpecImage = ivSpecImage;
    this.root = root;
    this.tvSpecName = tvSpecName;
    this.tvSpecTotalQty = tvSpecTotalQty;
    this.viewLargerImage = viewLargerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent, so its layout_ attributes
    // from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true LayoutInflater would return the parent, and
    // bind needs the layout's own root. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.spec_image_item, parent, false);
    if (attachToParent) {
      // The root is added by hand after inflation; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecImageItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The checks run in field-name order, so when several views are absent only the first in that
    // order is reported. For example, with both iv_bg and tv_spec_name absent, iv_bg is reported.
    missingId: {
      id = R.id.cv_spec_image;
      CardView cvSpecImage = ViewBindings.findChildViewById(rootView, id);
      if (cvSpecImage == null) {
        break missingId;
      }

      id = R.id.image_sub_line;
      View imageSubLine = ViewBindings.findChildViewById(rootView, id);
      if (imageSubLine == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_spec_image;
      ImageView ivSpecImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecImage == null) {
        break missingId;
      }

      // The root itself fills the root field rather than a child. This cast throws
      // ClassCastException if the tree's root is not a ConstraintLayout, even though earlier
      // lookups succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_spec_total_qty;
      TextView tvSpecTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTotalQty == null) {
        break missingId;
      }

      id = R.id.view_larger_image;
      ImageView viewLargerImage = ViewBindings.findChildViewById(rootView, id);
      if (viewLargerImage == null) {
        break missingId;
      }

      return new SpecImageItemBinding((ConstraintLayout) rootView, cvSpecImage, imageSubLine, ivBg,
          ivSpecImage, root, tvSpecName, tvSpecTotalQty, viewLargerImage);
    }
    // getResourceName turns the number into a full resource name, such as one ending in
    // "id/tv_spec_name", so the message shows the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
