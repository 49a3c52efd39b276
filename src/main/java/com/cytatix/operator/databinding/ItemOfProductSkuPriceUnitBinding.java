/*
 * Binds a linear item layout whose only bound child is a unit label; bind returns a binding when
 * that label exists under the root and throws naming it otherwise.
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

public final class ItemOfProductSkuPriceUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUnit;

  private ItemOfProductSkuPriceUnitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfProductSkuPriceUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached instance with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfProductSkuPriceUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached: the addView below attaches the root only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_of_product_sku_price_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfProductSkuPriceUnitBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      // With a single lookup, any failure reports tv_unit.
      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookup, so a root of another type fails here with
      // ClassCastException.
      return new ItemOfProductSkuPriceUnitBinding((LinearLayout) rootView, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
