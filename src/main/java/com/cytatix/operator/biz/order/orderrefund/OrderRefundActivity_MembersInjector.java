/*
 * Sets OrderRefundActivity's package-private presenter field directly from the given instance,
 * without any checks.
 */
package com.cytatix.operator.biz.order.orderrefund;

import dagger.MembersInjector;

public abstract class OrderRefundActivity_MembersInjector implements MembersInjector<OrderRefundActivity> {
  public static void injectPresenter(OrderRefundActivity instance,
      OrderRefundPresenter presenter) {
    instance.presenter = presenter;
  }
}
