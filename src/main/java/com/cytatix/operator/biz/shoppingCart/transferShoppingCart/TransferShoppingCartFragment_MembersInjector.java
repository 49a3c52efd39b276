/*
 * Static helpers that put a presenter, a TransferManager and a WarehouseDialog straight into a
 * TransferShoppingCartFragment, one field per method. Each helper is a plain field assignment, so
 * injectedPresenter, transferManager and warehouseDialog must stay visible within this package. No
 * helper checks for null, so a null argument is stored as it is.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

public abstract class TransferShoppingCartFragment_MembersInjector implements MembersInjector<TransferShoppingCartFragment> {
  public static void injectPresenter(TransferShoppingCartFragment transferShoppingCartFragment,
      TransferShoppingCartPresenter presenter) {
    transferShoppingCartFragment.injectedPresenter = presenter;
  }

  public static void injectManager(TransferShoppingCartFragment transferShoppingCartFragment,
      TransferManager manager) {
    transferShoppingCartFragment.transferManager = manager;
  }

  public static void injectWarehouseDialog(TransferShoppingCartFragment transferShoppingCartFragment,
      WarehouseDialog warehouseDialog) {
    transferShoppingCartFragment.warehouseDialog = warehouseDialog;
  }
}
