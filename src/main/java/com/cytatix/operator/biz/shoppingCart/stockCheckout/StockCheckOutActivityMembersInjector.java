/*
 * Static setters that place the session manager, presenter and module flag checker into the
 * checkout activity's fields. Note that injectDataManager fills sessionManager and injectHelper
 * fills dataHelper, so the method names don't match the fields.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class StockCheckOutActivityMembersInjector implements MembersInjector<StockCheckOutActivity> {
    public static void injectDataManager(StockCheckOutActivity instance, AppManager dataManager) {
        instance.sessionManager = dataManager;
    }

    public static void injectPresenter(StockCheckOutActivity instance, StockCheckOutPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHelper(StockCheckOutActivity instance, ModuleFlagChecker helper) {
        instance.dataHelper = helper;
    }
}
