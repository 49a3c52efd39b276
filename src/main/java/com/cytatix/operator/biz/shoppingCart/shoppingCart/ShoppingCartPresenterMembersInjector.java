/*
 * Static setters that each fill one of ShoppingCartPresenter's three @Inject fields; they can
 * write the fields directly because both classes share a package.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;

public abstract class ShoppingCartPresenterMembersInjector implements MembersInjector<ShoppingCartPresenter> {

    public static void injectSettingManager(ShoppingCartPresenter instance, BasicDataManager settingManager) {
        instance.settingManager = settingManager;
    }

    public static void injectDataManager(ShoppingCartPresenter instance, AppManager dataManager) {
        instance.dataManager = dataManager;
    }

    /**
     * The OrderManager goes into cartStateManager, which searchProductByImage reads for cart and
     * customer ids.
     */
    public static void injectCartStateManager(ShoppingCartPresenter instance, OrderManager cartStateManager) {
        instance.cartStateManager = cartStateManager;
    }
}
