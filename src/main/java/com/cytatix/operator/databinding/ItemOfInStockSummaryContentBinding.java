/*
 * Binds the item_of_in_stock_summary_content layout, which has a RelativeLayout root. inflate
 * creates the tree and delegates to bind, which resolves six child views by id and stores them in
 * final fields. A holder exists only when every lookup succeeds, so callers can use all fields
 * without null checks.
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

public final class ItemOfInStockSummaryContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final NumberTextView tvInStockMoney;

  @NonNull
  public final NumberTextView tvInStockOrderCount;

  @NonNull
  public final NumberTextView tvInStockQuantity;

  @NonNull
  public final NumberTextView tvTime;

  @NonNull
  public final TextView tvTimeUnit;

  private ItemOfInStockSummaryContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ll, @NonNull NumberTextView tvInStockMoney,
      @NonNull NumberTextView tvInStockOrderCount, @NonNull NumberTextView tvInStockQuantity,
      @NonNull NumberTextView tvTime, @NonNull TextView tvTimeUnit) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvInStockMoney = tvInStockMoney;
    this.tvInStockOrderCount = tvInStockOrderCount;
    this.tvInStockQuantity = tvInStockQuantity;
    this.tvTime = tvTime;
    this.tvTimeUnit = tvTimeUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfInStockSummaryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfInStockSummaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params while attach stays false. Attachment is done
    // by the addView below, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_in_stock_summary_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfInStockSummaryContentBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, from ll through tv_time_unit, and the first missing id stops
      // the search. With both tv_in_stock_money and tv_time absent, only tv_in_stock_money is
      // reported.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      id = R.id.tv_time;
      // tv_time must be a NumberTextView here, while tv_time_unit below is a plain TextView. A
      // view of the wrong class under either id throws ClassCastException on assignment.
      NumberTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      TextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root is cast to RelativeLayout.
      return new ItemOfInStockSummaryContentBinding((RelativeLayout) rootView, ll, tvInStockMoney,
          tvInStockOrderCount, tvInStockQuantity, tvTime, tvTimeUnit);
    }
    // Converts the failing numeric id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
