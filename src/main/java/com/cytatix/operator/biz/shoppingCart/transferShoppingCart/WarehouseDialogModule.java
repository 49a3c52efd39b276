/*
 * Factory whose static method builds a new WarehouseDialog on every call.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import dagger.internal.Factory;

public abstract class WarehouseDialogModule implements Factory<WarehouseDialog> {
  public static WarehouseDialog provideWarehouseDialog() {
    return new WarehouseDialog();
  }
}
