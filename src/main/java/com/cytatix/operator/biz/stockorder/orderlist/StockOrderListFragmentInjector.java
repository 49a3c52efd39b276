/*
 * Component contract that fills a StockOrderListFragment's injected fields, called from
 * injectOnce.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

public interface StockOrderListFragmentInjector {
  void inject(StockOrderListFragment soListFragment);
}
