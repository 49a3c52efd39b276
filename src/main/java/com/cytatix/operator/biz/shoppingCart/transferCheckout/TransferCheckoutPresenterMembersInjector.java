package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import com.cytatix.operator.manager.DataManager2;

import dagger.MembersInjector;

public abstract class TransferCheckoutPresenterMembersInjector implements MembersInjector<TransferCheckoutPresenter> {


    /**
     * Sets the field directly. This works because dataManager is package-private and the injector
     * is in the same package.
     */
    public static void injectDataManager(TransferCheckoutPresenter instance, DataManager2 dataManager) {
        instance.dataManager = dataManager;
    }
}
