/*
 * Dagger writes DeliveryPresenter's two @Inject fields directly through these static methods,
 * which works because the fields are package-private and both classes share a package.
 */
package com.cytatix.operator.biz.delivery;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;

public abstract class DeliveryPresenter_MembersInjector implements MembersInjector<DeliveryPresenter> {
  public static void injectDeliveryManager(DeliveryPresenter instance, AppManager deliveryManager) {
    instance.deliveryManager = deliveryManager;
  }

  public static void injectOrderManager(DeliveryPresenter instance, OrderManager orderManager) {
    instance.orderManager = orderManager;
  }
}
