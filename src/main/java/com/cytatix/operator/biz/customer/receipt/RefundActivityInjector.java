/*
 * Injection entry point that CustomerRefundActivityBase.inject casts its component to.
 */
package com.cytatix.operator.biz.customer.receipt;

public interface RefundActivityInjector {
  void injectActivity(CustomerRefundActivity customerRefundActivity);
}
