/*
 * Builds the presenter with its no-argument constructor; the presenter members injector fills its
 * injected fields separately.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import dagger.internal.Factory;

public abstract class DeliDeliveryOrderDetailPresenterFactory implements Factory<DeliDeliveryOrderDetailPresenter> {
  public static DeliDeliveryOrderDetailPresenter newInstance() {
    return new DeliDeliveryOrderDetailPresenter();
  }
}
