/*
 * Puts the given app manager into the presenter's dataManager field. Every presenter request reads
 * that field, so this must run before the presenter is used.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class StockCheckOutPresenterMembersInjector implements MembersInjector<StockCheckOutPresenter> {
    public static void injectDataManager(StockCheckOutPresenter instance, AppManager dataManager) {
        instance.dataManager = dataManager;
    }
}
