/*
 * Declares the single inject entry point for an OrderFlowsFragment.
 */
package com.cytatix.operator.biz.order.log;

public interface OrderFlowsFragmentComponent {
  void inject(OrderFlowsFragment orderFlowsFragment);
}
