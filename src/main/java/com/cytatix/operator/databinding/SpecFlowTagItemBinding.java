/*
 * Binds the spec_flow_tag_item layout: a ConstraintLayout root with two TextViews looked up by id.
 * inflate creates the layout and passes it to bind, which throws NullPointerException naming the
 * first missing TextView id. The root field is the root view itself, not a separate child.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class SpecFlowTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and as getRoot(); no child lookup stands behind it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvSpecTotalQty;

  private SpecFlowTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView tvSpecName,
      @NonNull TextView tvSpecTotalQty) {
    this.rootView = rootView;
    this.root = root;
    this.tvSpecName = tvSpecName;
    this.tvSpecTotalQty = tvSpecTotalQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecFlowTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecFlowTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below performs the attaching; passing attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.spec_flow_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecFlowTagItemBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout fails with
      // ClassCastException before any id lookup.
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

      return new SpecFlowTagItemBinding((ConstraintLayout) rootView, root, tvSpecName,
          tvSpecTotalQty);
    }
    // id here is tv_spec_name or tv_spec_total_qty, whichever was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
