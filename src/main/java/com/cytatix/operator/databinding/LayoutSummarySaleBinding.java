/*
 * Gives typed access to the views of the layout_summary_sale layout: a RelativeLayout root, two
 * plain Views, a LinearLayout, four NumberTextViews and two TextViews. The inflate overloads build
 * the tree and pass it to bind, which can also be used on an existing tree. bind resolves each of
 * the nine children once, in the order written, and throws on the first absent one, so a
 * constructed instance always has every final field set.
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

public final class LayoutSummarySaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so only View's own methods are reachable without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSaleProfit;

  @NonNull
  public final View saleProfitLine;

  @NonNull
  public final NumberTextView tvSaleMoney;

  @NonNull
  public final NumberTextView tvSaleOrderCount;

  @NonNull
  public final NumberTextView tvSaleProfit;

  @NonNull
  public final NumberTextView tvSaleQuantity;

  @NonNull
  public final TextView tvSaleQuantityTitle;

  @NonNull
  public final TextView tvSaleTitle;

  /**
   * Private; reached only from bind once all nine lookups have succeeded.
   */
  private LayoutSummarySaleBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull LinearLayout llSaleProfit, @NonNull View saleProfitLine,
      @NonNull NumberTextView tvSaleMoney, @NonNull NumberTextView tvSaleOrderCount,
      @NonNull NumberTextView tvSaleProfit, @NonNull NumberTextView tvSaleQuantity,
      @NonNull TextView tvSaleQuantityTitle, @NonNull TextView tvSaleTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llSaleProfit = llSaleProfit;
    this.saleProfitLine = saleProfitLine;
    this.tvSaleMoney = tvSaleMoney;
    this.tvSaleOrderCount = tvSaleOrderCount;
    this.tvSaleProfit = tvSaleProfit;
    this.tvSaleQuantity = tvSaleQuantity;
    this.tvSaleQuantityTitle = tvSaleQuantityTitle;
    this.tvSaleTitle = tvSaleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummarySaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummarySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater; when
    // attachToParent is true the root is added to parent below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_summary_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummarySaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    missingId: {
      // Lookups run in name order and each records its id first, so with several views missing
      // only the earliest is reported: if both line and tv_sale_title are absent, the first check
      // breaks with id equal to R.id.line and tv_sale_title is never searched.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_sale_profit;
      LinearLayout llSaleProfit = ViewBindings.findChildViewById(rootView, id);
      if (llSaleProfit == null) {
        break missingId;
      }

      id = R.id.sale_profit_line;
      View saleProfitLine = ViewBindings.findChildViewById(rootView, id);
      if (saleProfitLine == null) {
        break missingId;
      }

      id = R.id.tv_sale_money;
      NumberTextView tvSaleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleMoney == null) {
        break missingId;
      }

      id = R.id.tv_sale_order_count;
      NumberTextView tvSaleOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_sale_profit;
      NumberTextView tvSaleProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleProfit == null) {
        break missingId;
      }

      id = R.id.tv_sale_quantity;
      NumberTextView tvSaleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sale_quantity_title;
      TextView tvSaleQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_title;
      TextView tvSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the tree's root is not a RelativeLayout, even after all
      // children were found.
      return new LayoutSummarySaleBinding((RelativeLayout) rootView, line, llSaleProfit,
          saleProfitLine, tvSaleMoney, tvSaleOrderCount, tvSaleProfit, tvSaleQuantity,
          tvSaleQuantityTitle, tvSaleTitle);
    }
    // Only a break reaches here; getResourceName maps id to a package:id/name string used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
