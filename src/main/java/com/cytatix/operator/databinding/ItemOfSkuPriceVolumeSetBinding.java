/*
 * Holds typed references to the views of the item_of_sku_price_volume_set layout: a LinearLayout
 * root with a NumberEditTextView and a TextView. Both inflate overloads end in bind, which is the
 * only place an instance is built. bind resolves each child by ID and stops at the first ID it
 * cannot find.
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

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class ItemOfSkuPriceVolumeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemOfSkuPriceVolumeSetBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSkuPriceVolumeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSkuPriceVolumeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view keeps the returned root as the
    // inflated item rather than the parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_of_sku_price_volume_set, parent, false);
    // A true attachToParent requires a non-null parent. The one-argument inflate passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSkuPriceVolumeSetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last looked up, so breaking out of this block leaves it naming the
    // absent view. For example, if et_price exists but tv_price does not, the message ends with
    // the resource name of tv_price.
    missingId: {
      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemOfSkuPriceVolumeSetBinding((LinearLayout) rootView, etPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
