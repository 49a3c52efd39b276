/*
 * Holds the three NumberEditTextView inputs of the product volume layout, for height, length and
 * width, under a LinearLayout root. The inflate overloads build the view tree and delegate to
 * bind. bind resolves each input by id in a fixed order and either returns a fully populated
 * instance or throws. All fields are final and non-null once construction succeeds, so a caller
 * never sees a partly bound object.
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

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class ProductVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etProductHeight;

  @NonNull
  public final NumberEditTextView etProductLength;

  @NonNull
  public final NumberEditTextView etProductWidth;

  private ProductVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etProductHeight, @NonNull NumberEditTextView etProductLength,
      @NonNull NumberEditTextView etProductWidth) {
    this.rootView = rootView;
    this.etProductHeight = etProductHeight;
    this.etProductLength = etProductLength;
    this.etProductWidth = etProductWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductVolumeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run height, length, width. If several are absent, the exception names the first in
      // that order: a layout missing both length and width reports the length id.
      id = R.id.et_product_height;
      NumberEditTextView etProductHeight = ViewBindings.findChildViewById(rootView, id);
      if (etProductHeight == null) {
        break missingId;
      }

      id = R.id.et_product_length;
      NumberEditTextView etProductLength = ViewBindings.findChildViewById(rootView, id);
      if (etProductLength == null) {
        break missingId;
      }

      id = R.id.et_product_width;
      NumberEditTextView etProductWidth = ViewBindings.findChildViewById(rootView, id);
      if (etProductWidth == null) {
        break missingId;
      }

      return new ProductVolumeBinding((LinearLayout) rootView, etProductHeight, etProductLength,
          etProductWidth);
    }
    // Reached only through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
