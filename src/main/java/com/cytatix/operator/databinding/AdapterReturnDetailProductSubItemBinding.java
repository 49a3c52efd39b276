/*
 * Binds eight children of R.layout.adapter_return_detail_product_sub_item to typed public fields.
 * Both inflate overloads inflate that layout and pass the root to bind. bind looks each child up
 * by ID in alphabetical order and either builds the binding or throws, naming the first ID it
 * could not find. No field here aliases the root. The root is cast to ConstraintLayout only at the
 * constructor call, after all eight lookups have passed.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class AdapterReturnDetailProductSubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class placed under bottom_divider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final BoldTextView tvPriceSymbol;

  @NonNull
  public final TextView tvRefundNumber;

  @NonNull
  public final NumberTextView tvSalePrice;

  @NonNull
  public final BoldTextView tvSaleUnit;

  @NonNull
  public final TextView tvSpec;

  /**
   * Private: only bind calls this, and only once every argument has been found non-null.
   */
  private AdapterReturnDetailProductSubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout llPrice, @NonNull Space spaceBottom,
      @NonNull BoldTextView tvPriceSymbol, @NonNull TextView tvRefundNumber,
      @NonNull NumberTextView tvSalePrice, @NonNull BoldTextView tvSaleUnit,
      @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.llPrice = llPrice;
    this.spaceBottom = spaceBottom;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvRefundNumber = tvRefundNumber;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleUnit = tvSaleUnit;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReturnDetailProductSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReturnDetailProductSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the parent supplies layout params while addView below does the
    // attaching. A true attachToParent with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.adapter_return_detail_product_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReturnDetailProductSubItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A missing child breaks out of this block to the exception after it. Falling through is
    // impossible because the block ends in a return.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      BoldTextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_refund_number;
      TextView tvRefundNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNumber == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      NumberTextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_unit;
      BoldTextView tvSaleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleUnit == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // The cast comes after every lookup here, so a root that is not a ConstraintLayout passes
      // all eight checks and then fails with ClassCastException, not the missing-view exception.
      return new AdapterReturnDetailProductSubItemBinding((ConstraintLayout) rootView,
          bottomDivider, llPrice, spaceBottom, tvPriceSymbol, tvRefundNumber, tvSalePrice,
          tvSaleUnit, tvSpec);
    }
    // For example, if only tv_spec is absent, seven lookups pass, id is left as R.id.tv_spec, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
