/*
 * Contract the activity component implements to fill an OrderReturnRefundActivity's fields.
 */
package com.cytatix.operator.biz.order.orderreturn.refund;

import com.cytatix.operator.biz.order.orderreturn.refund.OrderReturnRefundActivity;

public interface OrderReturnRefundActivityInjector {
  void inject(OrderReturnRefundActivity activity);
}
