/*
 * Builds an object holding the views of the layout_label_5015 layout in final fields. Both inflate
 * methods inflate that layout and then call bind; a caller with an already inflated root can call
 * bind directly. bind casts the root to ConstraintLayout and looks up twelve descendant views by
 * id in a fixed order. It either returns the filled object or throws, naming the first id it could
 * not find. The fields are set once in the private constructor and never change, so a holder can
 * reuse them without repeating the lookups.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutLabel5015Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root itself rather
   * than by an id lookup, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeftRight;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRightLeft;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final TextView tvName;

  private LayoutLabel5015Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineLeftRight,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineRightLeft,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivBarcode, @NonNull TextView tvCode,
      @NonNull TextView tvLine1, @NonNull TextView tvLine2, @NonNull TextView tvLine3,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeftRight = guidelineLeftRight;
    this.guidelineRight = guidelineRight;
    this.guidelineRightLeft = guidelineRightLeft;
    this.guidelineTop = guidelineTop;
    this.ivBarcode = ivBarcode;
    this.tvCode = tvCode;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabel5015Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabel5015Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and the inflater is
    // told not to attach. The addView below does the attaching, so the root joins the parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_label_5015, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabel5015Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed. Reaching the return means all twelve views were found.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.guideline_bottom;
      // findChildViewById is generic, so this assignment casts its result. A view that exists
      // under this id but is not a Guideline throws ClassCastException here instead of reaching
      // the null check.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_left_right;
      Guideline guidelineLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftRight == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_right_left;
      Guideline guidelineRightLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightLeft == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_line3;
      TextView tvLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast a second time to fill rootView, which leaves rootView and clContent
      // pointing at one object.
      return new LayoutLabel5015Binding((ConstraintLayout) rootView, clContent, guidelineBottom,
          guidelineLeft, guidelineLeftRight, guidelineRight, guidelineRightLeft, guidelineTop,
          ivBarcode, tvCode, tvLine1, tvLine2, tvLine3, tvName);
    }
    // Only the first missing id in lookup order is reported. For example, if both tv_code and
    // tv_name are absent, the lookup stops at tv_code and the message names it; getResourceName
    // gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
