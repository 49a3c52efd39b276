/*
 * Binds the views of the shipping-option item layout, whose root is a ConstraintLayout, to typed
 * fields. Both inflate methods end in bind, which looks up seven required children in a fixed
 * order and throws naming the first one absent, so every field is non-null in a built instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class AdapterShippingOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View disabled;

  @NonNull
  public final LinearLayout llShippingOption;

  @NonNull
  public final TextView tvExpectTime;

  @NonNull
  public final TextView tvShippingName;

  @NonNull
  public final TextView tvShippingType;

  @NonNull
  public final NumberTextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountHint;

  /**
   * Called only from bind once all seven lookups have succeeded.
   */
  private AdapterShippingOptionBinding(@NonNull ConstraintLayout rootView, @NonNull View disabled,
      @NonNull LinearLayout llShippingOption, @NonNull TextView tvExpectTime,
      @NonNull TextView tvShippingName, @NonNull TextView tvShippingType,
      @NonNull NumberTextView tvTotalAmount, @NonNull TextView tvTotalAmountHint) {
    this.rootView = rootView;
    this.disabled = disabled;
    this.llShippingOption = llShippingOption;
    this.tvExpectTime = tvExpectTime;
    this.tvShippingName = tvShippingName;
    this.tvShippingType = tvShippingType;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountHint = tvTotalAmountHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container's layout params are applied to the root.
   */
  @NonNull
  public static AdapterShippingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but attaches only when attachToParent is true, and
   * then needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static AdapterShippingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_shipping_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShippingOptionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can name it.
    int id;
    // A null lookup breaks out to the throw below; for example, if tv_shipping_name is missing, id
    // holds R.id.tv_shipping_name and the checks after it are not run.
    missingId: {
      id = R.id.disabled;
      View disabled = ViewBindings.findChildViewById(rootView, id);
      if (disabled == null) {
        break missingId;
      }

      id = R.id.ll_shipping_option;
      LinearLayout llShippingOption = ViewBindings.findChildViewById(rootView, id);
      if (llShippingOption == null) {
        break missingId;
      }

      id = R.id.tv_expect_time;
      TextView tvExpectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectTime == null) {
        break missingId;
      }

      id = R.id.tv_shipping_name;
      TextView tvShippingName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingName == null) {
        break missingId;
      }

      id = R.id.tv_shipping_type;
      TextView tvShippingType = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingType == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      NumberTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_hint;
      TextView tvTotalAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with another root type
      // throws ClassCastException here.
      return new AdapterShippingOptionBinding((ConstraintLayout) rootView, disabled,
          llShippingOption, tvExpectTime, tvShippingName, tvShippingType, tvTotalAmount,
          tvTotalAmountHint);
    }
    // Only reached through a break; the resource name of the last assigned id makes up the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
