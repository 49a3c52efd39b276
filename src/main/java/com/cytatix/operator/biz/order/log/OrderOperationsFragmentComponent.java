/*
 * Declares the single inject entry point for an OrderOperationsFragment.
 */
package com.cytatix.operator.biz.order.log;

public interface OrderOperationsFragmentComponent {
  void inject(OrderOperationsFragment orderOperationsFragment);
}
