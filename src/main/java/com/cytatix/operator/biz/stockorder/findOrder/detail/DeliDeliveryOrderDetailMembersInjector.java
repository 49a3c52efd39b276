/*
 * Assigns the activity's two injected fields, warehouseManager and presenter, by writing to them
 * directly. This works only because those fields are package-private and this class is in the same
 * package.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class DeliDeliveryOrderDetailMembersInjector implements MembersInjector<DeliDeliveryOrderDetailActivity> {
  public static void injectWarehouseManager(DeliDeliveryOrderDetailActivity instance,
      AppManager warehouseManager) {
    instance.warehouseManager = warehouseManager;
  }

  public static void injectPresenter(DeliDeliveryOrderDetailActivity instance,
      DeliDeliveryOrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
