/*
 * Binds a row layout with a LinearLayout root and four children: two plain views, a description
 * TextView and a NumberTextView for the quantity. inflate creates the view tree and always ends in
 * bind. bind finds each child by ID and only builds the binding when all four are present. If one
 * is absent, it throws with that ID's resource name instead of returning a partial binding.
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

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfOperationDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final NumberTextView tvQuantity;

  private ItemOfOperationDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull View topView, @NonNull TextView tvDesc,
      @NonNull NumberTextView tvQuantity) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.topView = topView;
    this.tvDesc = tvDesc;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOperationDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOperationDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. When attachToParent is true, the view
    // is added on the next step, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_of_operation_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOperationDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first ID that was not found.
    // Lookups run in the order bottom_line, top_view, tv_desc, tv_quantity. If both tv_desc and
    // tv_quantity are missing, only tv_desc is reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      NumberTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // LinearLayout, and any other root throws ClassCastException.
      return new ItemOfOperationDetailContentBinding((LinearLayout) rootView, bottomLine, topView,
          tvDesc, tvQuantity);
    }
    // getResourceName gives the package:type/entry form of the failing ID, so the message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
