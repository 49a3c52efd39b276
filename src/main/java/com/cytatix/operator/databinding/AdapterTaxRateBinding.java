/*
 * Binds a tax rate row whose root is a SwipeMenuLayout, exposing two image views and three labels.
 * inflate creates the row from its layout and hands the root to bind, which finds each child by id
 * and builds the instance through the private constructor. The root is not looked up: it is cast
 * and stored as both rootView and swipeLayout, so the two fields always refer to the same view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class AdapterTaxRateBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvTaxDefault;

  @NonNull
  public final TextView tvTaxName;

  @NonNull
  public final TextView tvTaxRate;

  /**
   * Private so instances only come from bind; the three TextView parameters must keep the order
   * bind passes them in.
   */
  private AdapterTaxRateBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivEdit, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvTaxDefault, @NonNull TextView tvTaxName, @NonNull TextView tvTaxRate) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivEdit = ivEdit;
    this.swipeLayout = swipeLayout;
    this.tvTaxDefault = tvTaxDefault;
    this.tvTaxName = tvTaxName;
    this.tvTaxRate = tvTaxRate;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTaxRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTaxRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view for bind; a true attachToParent
    // adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_tax_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTaxRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still naming that view, so the thrown message
    // identifies it; for instance, a missing iv_edit is reported even if tv_tax_rate is missing
    // too.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout root is not a SwipeMenuLayout, which
      // stops binding before the label lookups.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_tax_default;
      TextView tvTaxDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxDefault == null) {
        break missingId;
      }

      id = R.id.tv_tax_name;
      TextView tvTaxName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxName == null) {
        break missingId;
      }

      id = R.id.tv_tax_rate;
      TextView tvTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxRate == null) {
        break missingId;
      }

      return new AdapterTaxRateBinding((SwipeMenuLayout) rootView, ivDel, ivEdit, swipeLayout,
          tvTaxDefault, tvTaxName, tvTaxRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
