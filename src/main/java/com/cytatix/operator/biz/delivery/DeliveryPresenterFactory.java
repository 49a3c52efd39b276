/*
 * Dagger factory whose newInstance builds DeliveryPresenter with its no-argument constructor;
 * fields are filled separately.
 */
package com.cytatix.operator.biz.delivery;

import dagger.internal.Factory;

public abstract class DeliveryPresenterFactory implements Factory<DeliveryPresenter> {
  public static DeliveryPresenter newInstance() {
    return new DeliveryPresenter();
  }
}
