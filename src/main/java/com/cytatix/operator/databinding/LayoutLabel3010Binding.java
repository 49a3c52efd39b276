/*
 * Binds a label layout whose root is a ConstraintLayout with left and right guidelines, a barcode
 * image and two text views. The inflate overloads create the view from the layout resource and
 * then call bind, which can also wrap a view that is already inflated. bind resolves each required
 * child by id in a fixed order and throws at the first id it cannot find. A binding that is
 * returned therefore has all fields set, and getRoot and clContent refer to the same view.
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

public final class LayoutLabel3010Binding implements ViewBinding {
  /**
   * Shares its value with clContent, because both come from the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the root view rather than found by id, so it is the same ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvText;

  private LayoutLabel3010Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivBarcode,
      @NonNull TextView tvProductNo, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivBarcode = ivBarcode;
    this.tvProductNo = tvProductNo;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabel3010Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the XML root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabel3010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, while the parent still shapes the generated layout params.
    View root = inflater.inflate(R.layout.layout_label_3010, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabel3010Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after any break it holds the id that was not found.
    int id;
    missingId: {
      // A root of any other type makes this cast throw ClassCastException.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // All five required children were found, so every constructor argument is non-null.
      return new LayoutLabel3010Binding((ConstraintLayout) rootView, clContent, guidelineLeft,
          guidelineRight, ivBarcode, tvProductNo, tvText);
    }
    // The id is mapped to its resource name to build the error text; for example, a missing
    // guideline_left is named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
