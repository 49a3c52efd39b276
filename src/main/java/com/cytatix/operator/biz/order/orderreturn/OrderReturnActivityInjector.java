/*
 * Contract the activity component implements to fill an OrderReturnActivity's fields.
 */
package com.cytatix.operator.biz.order.orderreturn;

import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity;

public interface OrderReturnActivityInjector {
  void inject(OrderReturnActivity activity);
}
