/*
 * Binds the views of the adapter_product_record_total layout, whose LinearLayout root is exposed
 * both through getRoot and as llTotal. AdapterProductRecordBinding.bind calls bind here with the
 * view it found under ll_total. The inflate overloads do the same for a freshly inflated layout.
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

public final class AdapterProductRecordTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llTotalMoney;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalQty;

  private AdapterProductRecordTotalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTotal, @NonNull LinearLayout llTotalMoney,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalQty) {
    this.rootView = rootView;
    this.llTotal = llTotal;
    this.llTotalMoney = llTotalMoney;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalQty = tvTotalQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductRecordTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductRecordTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a non-null parent is needed if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_product_record_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductRecordTotalBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a view that is not a LinearLayout fails with
    // ClassCastException before a missing child can be reported.
    LinearLayout llTotal = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.ll_total_money;
      LinearLayout llTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (llTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      // rootView and llTotal are the same object, so getRoot() and llTotal always return the same
      // view.
      return new AdapterProductRecordTotalBinding((LinearLayout) rootView, llTotal, llTotalMoney,
          tvTotalMoney, tvTotalQty);
    }
    // Only the three lookups above can lead here; the root itself is never reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
