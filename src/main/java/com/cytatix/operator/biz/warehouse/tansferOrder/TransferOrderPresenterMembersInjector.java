/*
 * Static setters that put the order and warehouse managers into the presenter's package-private
 * fields; every presenter method that loads or edits data calls through one of them, so both must
 * be set first.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

public abstract class TransferOrderPresenterMembersInjector implements MembersInjector<TransferOrderPresenter> {
   public static void injectWarehouseManager(TransferOrderPresenter instance,
		   BasicDataManager warehouseManager) {
      instance.warehouseManager = warehouseManager;
   }

   public static void injectOrderManager(TransferOrderPresenter instance,
		   TransferManager orderManager) {
      instance.orderManager = orderManager;
   }
}
