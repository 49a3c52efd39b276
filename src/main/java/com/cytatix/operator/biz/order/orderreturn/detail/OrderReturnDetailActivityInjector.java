/*
 * Contract the activity component implements to fill an OrderReturnDetailActivity's fields.
 */
package com.cytatix.operator.biz.order.orderreturn.detail;

import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity;

public interface OrderReturnDetailActivityInjector {
  void inject(OrderReturnDetailActivity activity);
}
