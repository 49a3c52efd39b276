package com.cytatix.operator.biz.warehouse.warehouseorder;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class WarehouseOrderMembersInjector
        implements MembersInjector<WarehouseOrderFragment> {
  /**
   * Sets the injected {@link BasicDataManager} on the given fragment.
   *
   * @param instance The Fragment instance to inject members into.
   * @param orderManager The manager to inject.
   */
  public static void injectOrderManager(WarehouseOrderFragment instance,
      BasicDataManager orderManager) {
    // Writes the package-private field directly, so this class must stay in the fragment's
    // package.
    instance.orderManager = orderManager;
  }
}
