package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import com.cytatix.operator.base.BaseView;

import java.util.List;

public interface StockOrderPrintLabelView extends BaseView {
  void showCartItems(List items);

  /**
   * Receives the list returned by batch label generation, not cart items.
   */
  void showPrintedItems(List printJobs);

  void onPrintSuccess();
}
