/*
 * Builds an OutBoundDeliveryPresenter through its two-argument constructor. Its sessionManager
 * field is not set here but by OutBoundDeliveryPresenterMembersInjector.
 */
package com.cytatix.operator.biz.outBoundDelivery;

import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryPresenter;

import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

public abstract class OutBoundDeliveryPresenterFactory implements Factory {
  public static OutBoundDeliveryPresenter newInstance(BasicDataManager corporationManager,
      DeliveryManager deliveryManager) {
    return new OutBoundDeliveryPresenter(corporationManager, deliveryManager);
  }
}
