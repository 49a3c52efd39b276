/*
 * Binds a linear item layout with two text labels for an element name and a spec name. Inflation
 * feeds the new root to bind, which requires both labels to exist under it. If either is absent,
 * bind throws instead of returning a partly filled binding.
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

import com.paifa.operator.R;

public final class ItemOfProductDetailSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvElementName;

  @NonNull
  public final TextView tvSpecName;

  private ItemOfProductDetailSpecBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvElementName, @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.tvElementName = tvElementName;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfProductDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given and nothing is attached, so the caller adds the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfProductDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is consulted only for layout params, and the addView
    // below attaches once, when requested.
    View root = inflater.inflate(R.layout.item_of_product_detail_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfProductDetailSpecBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.tv_element_name;
      // tv_element_name is checked first, so if both labels are absent the error names
      // tv_element_name.
      TextView tvElementName = ViewBindings.findChildViewById(rootView, id);
      if (tvElementName == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      return new ItemOfProductDetailSpecBinding((LinearLayout) rootView, tvElementName,
          tvSpecName);
    }
    // id still holds the ID whose lookup failed, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
