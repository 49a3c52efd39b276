/*
 * Declares the single inject entry point for an OrderLogActivity.
 */
package com.cytatix.operator.biz.order.log;

public interface OrderLogActivityComponent {
  void inject(OrderLogActivity orderLogActivity);
}
