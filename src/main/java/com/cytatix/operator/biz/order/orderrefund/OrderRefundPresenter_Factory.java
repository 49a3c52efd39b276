/*
 * Creates OrderRefundPresenter through its no-argument constructor; its Lazy fields are filled
 * separately by injection.
 */
package com.cytatix.operator.biz.order.orderrefund;

import dagger.internal.Factory;

public abstract class OrderRefundPresenter_Factory implements Factory<OrderRefundPresenter> {
  public static OrderRefundPresenter newInstance() {
    return new OrderRefundPresenter();
  }
}
