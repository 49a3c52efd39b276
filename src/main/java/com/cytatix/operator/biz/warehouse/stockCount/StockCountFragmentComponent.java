/*
 * Injection entry point that fills a StockCountFragment's injected members.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

public interface StockCountFragmentComponent {
  void inject(StockCountFragment fragment);
}
