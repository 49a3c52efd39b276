/*
 * Wraps an inflated item_of_deli_order_product tree with a ConstraintLayout root and seven
 * required children: six TextViews and one NumberTextView, tvPrice. The constructor is private, so
 * bind is the only way to build one. bind looks up each child by ID, stops at the first miss and
 * throws naming it; the inflate overloads inflate the layout and then call bind.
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

public final class ItemOfDeliOrderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so bind needs the view with ID line_item to be a TextView.
   */
  @NonNull
  public final TextView lineItem;

  /**
   * The only field of the custom NumberTextView type in this binding.
   */
  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSegmentation;

  @NonNull
  public final TextView tvSuppliesNum;

  private ItemOfDeliOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lineItem, @NonNull NumberTextView tvPrice,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvProductName, @NonNull TextView tvQty,
      @NonNull TextView tvSegmentation, @NonNull TextView tvSuppliesNum) {
    this.rootView = rootView;
    this.lineItem = lineItem;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductName = tvProductName;
    this.tvQty = tvQty;
    this.tvSegmentation = tvSegmentation;
    this.tvSuppliesNum = tvSuppliesNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfDeliOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfDeliOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent takes part in inflation, and addView runs only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_deli_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfDeliOrderProductBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so after a break the error message names exactly the
    // missing view.
    int id;
    missingId: {
      // Lookups run in declaration order. If tv_qty is the first missing view, the four lookups
      // before it succeed and the exception reports tv_qty.
      id = R.id.line_item;
      TextView lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The generic result is cast on assignment, so a tv_price view that is not a NumberTextView
      // throws ClassCastException here instead of the missing-ID error.
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_segmentation;
      TextView tvSegmentation = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentation == null) {
        break missingId;
      }

      id = R.id.tv_supplies_num;
      TextView tvSuppliesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSuppliesNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // was found.
      return new ItemOfDeliOrderProductBinding((ConstraintLayout) rootView, lineItem, tvPrice,
          tvPriceSymbol, tvProductName, tvQty, tvSegmentation, tvSuppliesNum);
    }
    // Reached only through a break; the numeric ID becomes its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
