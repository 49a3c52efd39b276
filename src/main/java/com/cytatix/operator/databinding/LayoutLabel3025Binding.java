/*
 * Binds a label layout whose root is a ConstraintLayout holding five guidelines, a barcode image
 * and four text views. The inflate overloads inflate the layout resource and pass the result to
 * bind, or callers can hand bind a view they inflated themselves. bind resolves the ten required
 * children one at a time, in alphabetical order of their ids. A missing child ends the sequence at
 * once: the earlier finds are discarded, and a NullPointerException names the missing id. Any
 * binding that is returned has every field set, and clContent is the root view itself.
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

public final class LayoutLabel3025Binding implements ViewBinding {
  /**
   * Holds the same object as clContent, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: this is the root view, so layout changes made through it affect getRoot
   * too.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductNo;

  private LayoutLabel3025Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivBarcode, @NonNull TextView tvCode, @NonNull TextView tvName1,
      @NonNull TextView tvPrice, @NonNull TextView tvProductNo) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivBarcode = ivBarcode;
    this.tvCode = tvCode;
    this.tvName1 = tvName1;
    this.tvPrice = tvPrice;
    this.tvProductNo = tvProductNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabel3025Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabel3025Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here; attachToRoot is false, and attaching is
    // handled below.
    View root = inflater.inflate(R.layout.layout_label_3025, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabel3025Binding bind(@NonNull View rootView) {
    // Assigned before every lookup, so it always holds the id of the most recent attempt.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any
      // guideline is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // The guidelines are checked first; if guideline_bottom is absent, no other lookup runs.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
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

      // If tv_code is missing, the five guidelines and the barcode image found so far are dropped,
      // and id still holds tv_code for the error.
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast again for the private
      // constructor's first argument.
      return new LayoutLabel3025Binding((ConstraintLayout) rootView, clContent, guidelineBottom,
          guidelineLeft, guidelineMiddle, guidelineRight, guidelineTop, ivBarcode, tvCode, tvName1,
          tvPrice, tvProductNo);
    }
    // Converts the last attempted id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
