/*
 * Resolves the four text views of the adapter_delivery_combo_product_item layout under a
 * LinearLayout root and keeps them as final fields. Either inflate overload ends in bind. Bind
 * looks up each id once and returns an instance only when all four are found; otherwise it throws
 * with the first missing id's resource name.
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

public final class AdapterDeliveryComboProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUnitName;

  private AdapterDeliveryComboProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductName, @NonNull TextView tvSpecName, @NonNull TextView tvStock,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
    this.tvSpecName = tvSpecName;
    this.tvStock = tvStock;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeliveryComboProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeliveryComboProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept away from the inflater so the value passed on is this layout's own root,
    // not the parent. A true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_delivery_combo_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeliveryComboProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      // tv_stock is also an id in the batches item layout, but this lookup only searches inside
      // this binding's rootView, so the shared id does not clash.
      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The LinearLayout cast matches the root field's type; the lookups above examine only child
      // views, so the root's own class is checked here alone.
      return new AdapterDeliveryComboProductItemBinding((LinearLayout) rootView, tvProductName,
          tvSpecName, tvStock, tvUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
