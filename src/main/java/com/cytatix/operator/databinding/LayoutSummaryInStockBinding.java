/*
 * Gives typed access to the views of the layout_summary_in_stock layout: a RelativeLayout root
 * holding two LinearLayouts, three NumberTextViews and a TextView. Both inflate overloads build
 * the tree and hand it to bind, and callers may also call bind on a tree they inflated themselves.
 * bind resolves each child once and throws if any is absent, so every constructed instance has all
 * seven final fields set and never looks the views up again.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class LayoutSummaryInStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llInStockMoney;

  @NonNull
  public final LinearLayout llInStockQuantity;

  @NonNull
  public final NumberTextView tvInStockMoney;

  @NonNull
  public final NumberTextView tvInStockOrderCount;

  @NonNull
  public final NumberTextView tvInStockQuantity;

  @NonNull
  public final TextView tvInStockTitle;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private LayoutSummaryInStockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llInStockMoney, @NonNull LinearLayout llInStockQuantity,
      @NonNull NumberTextView tvInStockMoney, @NonNull NumberTextView tvInStockOrderCount,
      @NonNull NumberTextView tvInStockQuantity, @NonNull TextView tvInStockTitle) {
    this.rootView = rootView;
    this.llInStockMoney = llInStockMoney;
    this.llInStockQuantity = llInStockQuantity;
    this.tvInStockMoney = tvInStockMoney;
    this.tvInStockOrderCount = tvInStockOrderCount;
    this.tvInStockQuantity = tvInStockQuantity;
    this.tvInStockTitle = tvInStockTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryInStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryInStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params for that parent type
    // while attachment happens just below; attachToParent true requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_summary_in_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryInStockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view that was not found: if
      // tv_in_stock_money is absent, both LinearLayouts resolve, the third lookup breaks and id
      // stays R.id.tv_in_stock_money.
      id = R.id.ll_in_stock_money;
      LinearLayout llInStockMoney = ViewBindings.findChildViewById(rootView, id);
      if (llInStockMoney == null) {
        break missingId;
      }

      id = R.id.ll_in_stock_quantity;
      LinearLayout llInStockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llInStockQuantity == null) {
        break missingId;
      }

      id = R.id.tv_in_stock_money;
      NumberTextView tvInStockMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInStockMoney == null) {
        break missingId;
      }

      id = R.id.tv_in_stock_order_count;
      NumberTextView tvInStockOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInStockOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_in_stock_quantity;
      NumberTextView tvInStockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvInStockQuantity == null) {
        break missingId;
      }

      id = R.id.tv_in_stock_title;
      TextView tvInStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInStockTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a RelativeLayout.
      return new LayoutSummaryInStockBinding((RelativeLayout) rootView, llInStockMoney,
          llInStockQuantity, tvInStockMoney, tvInStockOrderCount, tvInStockQuantity,
          tvInStockTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its package:id/name form
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
