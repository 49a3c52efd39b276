/*
 * Injection entry point that fills an OrderListFragment's injected members.
 */
package com.cytatix.operator.biz.order.orderlist;

public interface OrderListInjector {
  void inject(OrderListFragment fragment);
}
