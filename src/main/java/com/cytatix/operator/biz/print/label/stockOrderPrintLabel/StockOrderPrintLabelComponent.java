package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

/**
 * Injects the dependencies of StockOrderPrintLabelActivity.
 */
public interface StockOrderPrintLabelComponent {
  void injectActivity(StockOrderPrintLabelActivity arg0);
}
