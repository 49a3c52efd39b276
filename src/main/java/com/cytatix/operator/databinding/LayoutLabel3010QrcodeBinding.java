/*
 * Binds a label layout whose root is a LinearLayout with a barcode image and two text views. The
 * view comes either from an inflate overload, which inflates the layout resource and calls bind,
 * or from a caller that passes an existing view to bind. bind looks up the three children in
 * alphabetical order of their ids and throws a NullPointerException naming the first one that is
 * absent. Successful calls return a binding with no null fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutLabel3010QrcodeBinding implements ViewBinding {
  /**
   * Refers to the same LinearLayout as clContent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view cast to LinearLayout, not a separate child.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvText;

  private LayoutLabel3010QrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContent, @NonNull ImageView ivBarcode, @NonNull TextView tvProductNo,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBarcode = ivBarcode;
    this.tvProductNo = tvProductNo;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabel3010QrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabel3010QrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching happens separately.
    View root = inflater.inflate(R.layout.layout_label_3010_qrcode, parent, false);
    // attachToParent true assumes the parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabel3010QrcodeBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      LinearLayout clContent = (LinearLayout) rootView;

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

      // Reached only when iv_barcode, tv_product_no and tv_text were all found.
      return new LayoutLabel3010QrcodeBinding((LinearLayout) rootView, clContent, ivBarcode,
          tvProductNo, tvText);
    }
    // Reports the missing child by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
