/*
 * Gives typed access to the stock_count_order_detail_title layout: three TextViews under a
 * ConstraintLayout root, which is also exposed as lyMiddleCount. inflate builds the tree and
 * passes it to bind. bind resolves each text view by id and builds the holder only if all three
 * are present. bind can also wrap a tree inflated elsewhere.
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

import com.paifa.operator.R;

public final class StockCountOrderDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout lyMiddleCount;

  @NonNull
  public final TextView tvCountProfit;

  @NonNull
  public final TextView tvQtyProfit;

  @NonNull
  public final TextView tvQtyProfitProfit;

  private StockCountOrderDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyMiddleCount, @NonNull TextView tvCountProfit,
      @NonNull TextView tvQtyProfit, @NonNull TextView tvQtyProfitProfit) {
    this.rootView = rootView;
    this.lyMiddleCount = lyMiddleCount;
    this.tvCountProfit = tvCountProfit;
    this.tvQtyProfit = tvQtyProfit;
    this.tvQtyProfitProfit = tvQtyProfitProfit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockCountOrderDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockCountOrderDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the layout root rather than the parent. The parent
    // only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stock_count_order_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockCountOrderDetailTitleBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Lookups go tv_count_profit, tv_qty_profit, then tv_qty_profit_profit. They stop at the first
    // one not found, so with the last two both absent only tv_qty_profit is reported.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than a missing-view error.
      ConstraintLayout lyMiddleCount = (ConstraintLayout) rootView;

      id = R.id.tv_count_profit;
      TextView tvCountProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountProfit == null) {
        break missingId;
      }

      id = R.id.tv_qty_profit;
      TextView tvQtyProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyProfit == null) {
        break missingId;
      }

      id = R.id.tv_qty_profit_profit;
      TextView tvQtyProfitProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyProfitProfit == null) {
        break missingId;
      }

      return new StockCountOrderDetailTitleBinding((ConstraintLayout) rootView, lyMiddleCount,
          tvCountProfit, tvQtyProfit, tvQtyProfitProfit);
    }
    // Turns the numeric id into its resource name for the message, for example a name ending in
    // "id/tv_qty_profit" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
