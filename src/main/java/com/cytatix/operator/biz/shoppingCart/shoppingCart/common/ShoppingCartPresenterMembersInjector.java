/*
 * Static setters that write AppManager and UserSession into ShoppingCartPresenter's
 * package-visible fields. Both must run before loadCartPage, which reads both fields.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class ShoppingCartPresenterMembersInjector implements MembersInjector {

    /**
     * 注入presenter属性
     */
    public static void injectDataManager(ShoppingCartPresenter shoppingCartPresenter, AppManager dataManager) {
        shoppingCartPresenter.dataManager = dataManager;
    }

    /**
     * Supplies the UserSession whose request size, when positive, sets the page size in
     * loadCartPage.
     */
    public static void injectSettingsManager(ShoppingCartPresenter shoppingCartPresenter, UserSession settingsManager) {
        shoppingCartPresenter.settingsManager = settingsManager;
    }
}
