/*
 * Static setters that fill CheckOutPresenter's injected fields one at a time.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class CheckOutPresenterMembersInjector implements MembersInjector {

    /**
     * The AppManager lands in managerProvider, not a field named after cartManager.
     */
    public static void injectCartManager(CheckOutPresenter instance, AppManager cartManager) {
        instance.managerProvider = cartManager;
    }

    /**
     * The OrderManager passed as settingCache is stored in shoppingCartManager.
     */
    public static void injectSettingCache(CheckOutPresenter instance, OrderManager settingCache) {
        instance.shoppingCartManager = settingCache;
    }

    public static void injectConfigManager(CheckOutPresenter instance, UserSession sessionManager) {
        instance.sessionManager = sessionManager;
    }

}
