package com.cytatix.operator.biz.outBoundDelivery;

import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.CorporationManager;

import dagger.internal.Factory;

public abstract class OutBoundDeliveryPresenterFactory implements Factory {
  /**
   * The constructor receives these two managers. sessionManager arrives later through the members
   * injector.
   */
  public static OutBoundDeliveryPresenter newInstance(CorporationManager corporationManager,
      DeliveryManager deliveryManager) {
    return new OutBoundDeliveryPresenter(corporationManager, deliveryManager);
  }
}
