/*
 * Entry point through which the activity component injects a StockFlowActivity's members.
 */
package com.cytatix.operator.biz.stock.stockflow;

public interface StockFlowActivityInjector {

  void injectStockFlowActivity(StockFlowActivity activity);
}
