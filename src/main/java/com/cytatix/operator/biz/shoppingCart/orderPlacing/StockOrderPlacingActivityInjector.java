/*
 * Declares the single entry point that fills a StockOrderPlacingActivity's injected members.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

public interface StockOrderPlacingActivityInjector {
  void injectStockOrderPlacingActivity(StockOrderPlacingActivity activity);
}
