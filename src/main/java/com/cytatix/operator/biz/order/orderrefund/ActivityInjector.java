/*
 * Injects dependencies into an OrderRefundActivity; OrderRefundBaseActivity casts its generated
 * component to this interface to call it.
 */
package com.cytatix.operator.biz.order.orderrefund;

public interface ActivityInjector {
  void injectActivity(OrderRefundActivity activity);
}
