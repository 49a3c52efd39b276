/*
 * Binds a layout whose root is a RelativeLayout holding an ImageView and two TextViews, exposing
 * each as a typed field. Both inflate overloads end in bind, which finds the three children in
 * order. bind throws a NullPointerException naming the first child it cannot find, so a returned
 * object has no null fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfChooseQuoteCustomerTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvTagDesc;

  private ItemOfChooseQuoteCustomerTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvPriceName, @NonNull TextView tvTagDesc) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvPriceName = tvPriceName;
    this.tvTagDesc = tvTagDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfChooseQuoteCustomerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfChooseQuoteCustomerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is a separate step below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_choose_quote_customer_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfChooseQuoteCustomerTagBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks here with id left at the failing ID, so one message path
    // serves all three children.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Checked only after iv_select is found; a layout lacking both reports iv_select, because it
      // is checked first.
      id = R.id.tv_price_name;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_tag_desc;
      TextView tvTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDesc == null) {
        break missingId;
      }

      // The cast means a layout whose root is not a RelativeLayout throws a ClassCastException
      // instead of binding.
      return new ItemOfChooseQuoteCustomerTagBinding((RelativeLayout) rootView, ivSelect,
          tvPriceName, tvTagDesc);
    }
    // The resource name, not the raw integer, goes into the message so the absent view can be
    // spotted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
