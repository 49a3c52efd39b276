package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

public abstract class TransferProductDetailPresenterMembersInjector implements MembersInjector {
  /** 
   * @param instance the instance to perform field injection into.
   */
  public static void injectWarehouseManager(TransferProductDetailPresenter instance,
      TransferManager warehouseManager) {
    // Sets the manager that loadBatchStock reads to choose the out warehouse.
    instance.warehouseManager = warehouseManager;
  }
}
