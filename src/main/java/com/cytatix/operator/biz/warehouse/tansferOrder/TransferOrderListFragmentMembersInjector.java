/*
 * Static setters that write the list fragment's presenter and warehouse dialog straight into its
 * package-private fields; this works only because this class shares their package.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;

import dagger.MembersInjector;

public abstract class TransferOrderListFragmentMembersInjector implements MembersInjector<TransferOrderListFragment> {
   public static void injectPresenter(TransferOrderListFragment instance, TransferOrderPresenter presenter) {
      instance.transferOrderPresenter = presenter;
   }

   public static void injectWarehouseDialog(TransferOrderListFragment instance, WarehouseDialog warehouseDialog) {
      instance.warehouseDialog = warehouseDialog;
   }
}
