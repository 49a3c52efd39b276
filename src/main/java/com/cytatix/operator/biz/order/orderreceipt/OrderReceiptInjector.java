/*
 * Injection entry point that the activity's generated component must implement, because inject()
 * casts the component to this type.
 */
package com.cytatix.operator.biz.order.orderreceipt;

public interface OrderReceiptInjector {
  void injectActivity(OrderReceiptActivity orderReceiptActivity);
}
