/*
 * Injection entry point that fills a StockProductDetailActivity's injected members.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

public interface StockProductDetailComponent {
  void inject(StockProductDetailActivity activity);
}
