/*
 * Writes a TransferManager into WarehouseDialog's transferCartManager field by direct assignment,
 * so that field must stay visible within this package.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

public abstract class WarehouseDialog_MembersInjector implements MembersInjector<WarehouseDialog> {
  public static void injectManager(WarehouseDialog warehouseDialog, TransferManager manager) {
    warehouseDialog.transferCartManager = manager;
  }
}
