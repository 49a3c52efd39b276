/*
 * Binds the adapter_select_price_type layout to an object that holds its LinearLayout root and two
 * TextViews. bind casts the root, finds both text views by id, and throws with the resource name
 * of the first one it cannot find.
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

public final class AdapterSelectPriceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, published so callers can reach the root without calling getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTypeTitle;

  private AdapterSelectPriceTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTypeTitle) {
    this.rootView = rootView;
    this.root = root;
    this.tvPrice = tvPrice;
    this.tvPriceTypeTitle = tvPriceTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectPriceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectPriceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching, if requested, happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.adapter_select_price_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectPriceTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing text view could be reported, and id is not yet
      // assigned on this path.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_type_title;
      TextView tvPriceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTypeTitle == null) {
        break missingId;
      }

      return new AdapterSelectPriceTypeBinding((LinearLayout) rootView, root, tvPrice,
          tvPriceTypeTitle);
    }
    // Only two ids can reach this point: R.id.tv_price if the first lookup failed, or
    // R.id.tv_price_type_title if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
