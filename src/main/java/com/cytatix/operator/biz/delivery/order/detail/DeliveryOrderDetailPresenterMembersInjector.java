/*
 * Assigns DeliveryManager to the presenter's package-private deliveryOrderManager field.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import com.cytatix.operator.manager.DeliveryManager;

import dagger.MembersInjector;

public abstract class DeliveryOrderDetailPresenterMembersInjector implements MembersInjector<DeliveryOrderDetailPresenter> {
  /**
   * Works only because the presenter field is package-visible and this class shares its package.
   */
  public static void injectDeliveryOrderManager(DeliveryOrderDetailPresenter instance,
      DeliveryManager deliveryOrderManager) {
    instance.deliveryOrderManager = deliveryOrderManager;
  }
}
