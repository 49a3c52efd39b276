/*
 * Static setters that write the two managers into the presenter's package-private fields. Each
 * method sets one field. The presenter's actions call through both managers, so both must be set
 * before it is used.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

public abstract class TransferOrderDetailPresenterMembersInjector implements MembersInjector<TransferOrderDetailPresenter> {
  public static void injectWarehouseManager(TransferOrderDetailPresenter instance,
      BasicDataManager warehouseManager) {
    instance.warehouseManager = warehouseManager;
  }

  public static void injectTransferOrderManager(TransferOrderDetailPresenter instance,
      TransferManager transferOrderManager) {
    instance.transferOrderManager = transferOrderManager;
  }
}
