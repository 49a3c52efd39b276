/*
 * Builds a DeliveryOperationPresenter through its no-argument constructor. Its injected fields are
 * assigned afterwards.
 */
package com.cytatix.operator.biz.delivery.operation;

import dagger.internal.Factory;

public abstract class DeliveryOperationPresenterFactory implements Factory<DeliveryOperationPresenter> {
  public static DeliveryOperationPresenter newInstance() {
    return new DeliveryOperationPresenter();
  }
}
