/*
 * Binds one price group's layout, dialog_of_supplier_history_price_child, to a symbol text, a tag
 * text and a NumberTextView value. It can inflate its own layout, but the supplier history price
 * dialog binding also calls bind on each of its three group views. Any view passed here must
 * therefore have a ConstraintLayout root and contain all three ids.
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

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class DialogOfSupplierHistoryPriceChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final NumberTextView tvValue;

  private DialogOfSupplierHistoryPriceChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSymbol, @NonNull TextView tvTag, @NonNull NumberTextView tvValue) {
    this.rootView = rootView;
    this.tvSymbol = tvSymbol;
    this.tvTag = tvTag;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfSupplierHistoryPriceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfSupplierHistoryPriceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_of_supplier_history_price_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfSupplierHistoryPriceChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run tv_symbol, tv_tag, tv_value in that order; a group missing both tv_tag and
      // tv_value is reported as missing tv_tag.
      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_value;
      NumberTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The lookups start from this group's root. So when three groups each hold a tv_value, each
      // binding gets the one inside its own group and never a sibling's.
      return new DialogOfSupplierHistoryPriceChildBinding((ConstraintLayout) rootView, tvSymbol,
          tvTag, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
