/*
 * Binds the discounts layout and exposes its root LinearLayout, two NumberEditTextView inputs and
 * a price title. It can be inflated on its own, or it can be bound from a view already inside
 * another layout, as DialogDiscountsBottomBinding does. bind checks the three IDs in order and
 * throws on the first one missing.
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

public final class DialogDiscountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final TextView tvPriceTitle;

  private DialogDiscountsBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiscount, @NonNull NumberEditTextView etPrice,
      @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the method gets it back rather than the parent, then added
    // by hand; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so the exception below names exactly the first view not
    // found.
    missingId: {
      id = R.id.et_discount;
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // When reached from DialogDiscountsBottomBinding, rootView is the view with ID discounts,
      // and it must be a LinearLayout or the cast throws ClassCastException.
      return new DialogDiscountsBinding((LinearLayout) rootView, etDiscount, etPrice, tvPriceTitle);
    }
    // With et_discount present and et_price absent, the message ends in id/et_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
