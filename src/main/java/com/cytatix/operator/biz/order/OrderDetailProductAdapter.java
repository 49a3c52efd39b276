/*
 * Shows an order's lines with two row types, a product row and a supplier row, picking the
 * provider for each OrderLine by its viewType. The display flags set through this adapter are all
 * forwarded to the one shared product provider.
 */
package com.cytatix.operator.biz.order;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class OrderDetailProductAdapter extends MultipleItemRvAdapter<OrderLine, BaseViewHolder> {
  public OrderDetailProductProvider mProductItemProvider;

  public OrderDetailProductAdapter(@Nullable List<OrderLine> list) {
    super(list);
    // Must exist before finishInitialize, which calls registerItemProvider and registers this same
    // instance.
    mProductItemProvider = new OrderDetailProductProvider();
    finishInitialize();
  }

  @Override
  public void registerItemProvider() {
    mProviderDelegate.registerProvider(mProductItemProvider);
    mProviderDelegate.registerProvider(new OrderDetailSupplierProvider());
  }

  @Override
  protected int getViewType(OrderLine line) {
    return line.viewType;
  }

  /**
   * setDraft and setShowCostOrProfit do not call notifyDataSetChanged, so bound rows keep their
   * old look until the caller refreshes; setDraft and setShowSentAndDiscountRate write the same
   * saleOffEnabled flag, so the later call wins.
   */
  public void setDraft(boolean draft) {
    mProductItemProvider.setSaleOffEnabled(draft);
  }

  public void setShowCostOrProfit(boolean showCost) {
    mProductItemProvider.setShowCostPrice(showCost);
  }

  public void setShowQRCode(boolean showQR) {
    mProductItemProvider.setCostHidden(showQR);
    notifyDataSetChanged();
  }

  public void setShowSentAndDiscountRate(boolean showSent, boolean showDiscount) {
    mProductItemProvider.setSaleOffEnabled(showDiscount);
    mProductItemProvider.setShowSent(showSent);
    notifyDataSetChanged();
  }
}
