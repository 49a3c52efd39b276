/*
 * Static helpers assign each injected dependency directly into the checkout activity's
 * package-private fields, which is why those fields are not private.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

/**
 * Abstract and with only static members, so it is used without an instance.
 */
public abstract class TransferCheckOutMembersInjector implements MembersInjector {
    public static void injectTransferManager(TransferCheckOutActivity instance, AppManager appManager) {
        instance.transferManager = appManager;
    }

    public static void injectPresenter(TransferCheckOutActivity instance, TransferCheckoutPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectWarehouseDialog(TransferCheckOutActivity instance, WarehouseDialog warehouseDialog) {
        instance.warehouseDialog = warehouseDialog;
    }
}
