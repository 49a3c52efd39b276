/*
 * Declares the single inject entry point for an OrderDeliverysFragment.
 */
package com.cytatix.operator.biz.order.log;

public interface OrderDeliverysFragmentComponent {
  void inject(OrderDeliverysFragment orderDeliverysFragment);
}
