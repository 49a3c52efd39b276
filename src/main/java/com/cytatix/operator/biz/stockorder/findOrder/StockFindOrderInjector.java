/*
 * The activity component must implement this, because StockFindOrderBaseActivity casts its
 * component to it.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

public interface StockFindOrderInjector {
  void injectActivity(StockFindOrderActivity activity);

}
