/*
 * Binds the dialog_sales_status layout, whose LinearLayout root holds three required children: a
 * TriangleView, a TextView and a plain View. inflate builds the tree and hands its root to bind,
 * which either returns a fully filled binding or throws a NullPointerException naming the first id
 * it could not find.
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

import com.cytatix.operator.widget.TriangleView;
import com.paifa.operator.R;

public final class DialogSalesStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a TriangleView, and a view of another class under iv_arrow fails the cast in bind.
   */
  @NonNull
  public final TriangleView ivArrow;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View viewLeft;

  private DialogSalesStatusBinding(@NonNull LinearLayout rootView, @NonNull TriangleView ivArrow,
      @NonNull TextView tvHint, @NonNull View viewLeft) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvHint = tvHint;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalesStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalesStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root; parent, if given, only supplies
    // layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.dialog_sales_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalesStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups run in the order iv_arrow, tv_hint, view_left. Example: if only view_left is
    // missing, id is R.id.view_left at the break, and that name appears in the message.
    missingId: {
      id = R.id.iv_arrow;
      TriangleView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      return new DialogSalesStatusBinding((LinearLayout) rootView, ivArrow, tvHint, viewLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
