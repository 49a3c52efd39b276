/*
 * Component contract that StockOrderLogBaseActivity casts to when it injects a
 * StockOrderLogActivity.
 */
package com.cytatix.operator.biz.stockorder.log;

public interface StockOrderLogActivityComponent {
  void injectStockOrderLogActivity(StockOrderLogActivity activity);
}
