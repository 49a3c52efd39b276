/*
 * Binds the adapter_outbound_spec_item row: a ConstraintLayout root with one ImageView and two
 * TextViews, tv_qty_unit and tv_spec. inflate produces the row, and bind resolves the three
 * children in that order and throws with the name of the first missing id. When all three are
 * found, it wraps them in a holder whose views are reached through public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterOutboundSpecItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvSpec;

  private AdapterOutboundSpecItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvQtyUnit, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root as its concrete ConstraintLayout type, narrowing the View return
    // type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static AdapterOutboundSpecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOutboundSpecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout parameters to the row
    // without adding it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_outbound_spec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOutboundSpecItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded, and the cast then requires the
      // root itself to be a ConstraintLayout.
      return new AdapterOutboundSpecItemBinding((ConstraintLayout) rootView, ivImage, tvQtyUnit,
          tvSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
