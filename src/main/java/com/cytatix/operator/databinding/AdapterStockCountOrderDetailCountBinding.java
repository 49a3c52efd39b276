/*
 * Binds the three text views of the count section in a stock-count detail row, whose top view is a
 * LinearLayout. The section can be inflated on its own through inflate, or bound from the included
 * view that AdapterStockCountOrderDetailBinding passes to bind. bind finds tv_loss, tv_profit and
 * tv_stock_count in that order and throws a NullPointerException naming the first one that is
 * absent.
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

public final class AdapterStockCountOrderDetailCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoss;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvStockCount;

  private AdapterStockCountOrderDetailCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoss, @NonNull TextView tvProfit, @NonNull TextView tvStockCount) {
    this.rootView = rootView;
    this.tvLoss = tvLoss;
    this.tvProfit = tvProfit;
    this.tvStockCount = tvStockCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockCountOrderDetailCountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockCountOrderDetailCountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params here; the addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_stock_count_order_detail_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockCountOrderDetailCountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_loss;
      TextView tvLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_stock_count;
      TextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, even when all
      // three text views were found.
      return new AdapterStockCountOrderDetailCountBinding((LinearLayout) rootView, tvLoss,
          tvProfit, tvStockCount);
    }
    // Turns the numeric id of the first absent view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
