/*
 * Gives typed access to the views of the layout_trn layout: a LinearLayout root holding an
 * EditText, a nested LinearLayout and two TextViews. inflate builds the tree and hands it to bind,
 * which resolves each child once and throws on the first absent one, so every instance has all
 * fields set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutTrnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTrn;

  /**
   * A child LinearLayout found by id, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llTrn;

  @NonNull
  public final TextView tvTrn;

  @NonNull
  public final TextView tvTrnDot;

  private LayoutTrnBinding(@NonNull LinearLayout rootView, @NonNull EditText etTrn,
      @NonNull LinearLayout llTrn, @NonNull TextView tvTrn, @NonNull TextView tvTrnDot) {
    this.rootView = rootView;
    this.etTrn = etTrn;
    this.llTrn = llTrn;
    this.tvTrn = tvTrn;
    this.tvTrnDot = tvTrnDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.layout_trn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrnBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    missingId: {
      // When several views are missing, only the first in this order is named; id always holds the
      // one whose lookup broke out.
      id = R.id.et_trn;
      EditText etTrn = ViewBindings.findChildViewById(rootView, id);
      if (etTrn == null) {
        break missingId;
      }

      id = R.id.ll_trn;
      LinearLayout llTrn = ViewBindings.findChildViewById(rootView, id);
      if (llTrn == null) {
        break missingId;
      }

      id = R.id.tv_trn;
      TextView tvTrn = ViewBindings.findChildViewById(rootView, id);
      if (tvTrn == null) {
        break missingId;
      }

      id = R.id.tv_trn_dot;
      TextView tvTrnDot = ViewBindings.findChildViewById(rootView, id);
      if (tvTrnDot == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new LayoutTrnBinding((LinearLayout) rootView, etTrn, llTrn, tvTrn, tvTrnDot);
    }
    // getResourceName converts the id to package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
