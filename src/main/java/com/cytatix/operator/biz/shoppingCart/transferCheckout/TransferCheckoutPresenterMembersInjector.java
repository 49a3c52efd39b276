/*
 * Sets the presenter's package-visible dataManager field directly, supplying the AppManager that
 * construction leaves unset.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class TransferCheckoutPresenterMembersInjector implements MembersInjector<TransferCheckoutPresenter> {


    public static void injectDataManager(TransferCheckoutPresenter instance, AppManager dataManager) {
        instance.dataManager = dataManager;
    }
}
