/*
 * Declares the single entry point that fills an OrderPlacingActivity's injected members.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

public interface OrderPlacingActivityInjector {
  void injectOrderPlacingActivity(OrderPlacingActivity activity);
}
