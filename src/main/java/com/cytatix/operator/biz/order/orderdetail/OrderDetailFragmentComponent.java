/*
 * Declares the single inject entry point for an OrderDetailFragment.
 */
package com.cytatix.operator.biz.order.orderdetail;

public interface OrderDetailFragmentComponent {
  void inject(OrderDetailFragment orderDetailFragment);
}
