/*
 * Binds the item_of_sku_price_edit layout: a LinearLayout root with an editable price field and
 * two text labels. Both inflate overloads create the tree and call bind. bind checks et_price,
 * tv_price_name and tv_sub_price_name in order, then either builds the holder or throws a
 * NullPointerException carrying the first missing id's resource name. Each instance wraps one tree
 * and holds no other state.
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

public final class ItemOfSkuPriceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be the app's NumberEditTextView; a plain EditText with id et_price would fail the
   * implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvSubPriceName;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private ItemOfSkuPriceEditBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etPrice, @NonNull TextView tvPriceName,
      @NonNull TextView tvSubPriceName) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tvPriceName = tvPriceName;
    this.tvSubPriceName = tvSubPriceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSkuPriceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSkuPriceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. A null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_of_sku_price_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSkuPriceEditBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break leaves it naming the view that failed.
    int id;
    missingId: {
      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_sub_price_name;
      TextView tvSubPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPriceName == null) {
        break missingId;
      }

      return new ItemOfSkuPriceEditBinding((LinearLayout) rootView, etPrice, tvPriceName,
          tvSubPriceName);
    }
    // Example: if tv_sub_price_name is absent, et_price and tv_price_name are found, id stays
    // R.id.tv_sub_price_name, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
