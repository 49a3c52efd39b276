/*
 * Binds a layout whose root is a LinearLayout holding an ImageView and a TextView and exposes them
 * as typed fields. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * iv_select, then tv_price_name, and throws a NullPointerException with the resource name of the
 * first one not found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfChooseQuotePriceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPriceName;

  private ItemOfChooseQuotePriceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvPriceName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvPriceName = tvPriceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfChooseQuotePriceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfChooseQuotePriceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent but is added only by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_choose_quote_price_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfChooseQuotePriceTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both lookups one failure exit, where id still holds the ID that
    // returned null.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Runs only if iv_select was found, so a layout lacking both reports iv_select alone.
      id = R.id.tv_price_name;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      // The LinearLayout cast matches the type that getRoot returns.
      return new ItemOfChooseQuotePriceTypeBinding((LinearLayout) rootView, ivSelect, tvPriceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
