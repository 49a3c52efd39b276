/*
 * Creates the presenter directly through its no-argument constructor.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import dagger.internal.Factory;

public abstract class DeliveryOrderDetailPresenterFactory implements Factory<DeliveryOrderDetailPresenter> {
  public static DeliveryOrderDetailPresenter newInstance() {
    return new DeliveryOrderDetailPresenter();
  }
}
