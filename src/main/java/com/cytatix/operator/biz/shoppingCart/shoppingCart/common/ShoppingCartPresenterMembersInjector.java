package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Sets the presenter's package-visible injected fields. Both must be set before loading pages or
 * building sort options.
 */
public abstract class ShoppingCartPresenterMembersInjector implements MembersInjector {

    /**
     * 注入presenter属性
     */
    public static void injectDataManager(ShoppingCartPresenter shoppingCartPresenter, DataManager2 dataManager) {
        shoppingCartPresenter.dataManager = dataManager;
    }

    public static void injectSettingsManager(ShoppingCartPresenter shoppingCartPresenter, SessionManager settingsManager) {
        shoppingCartPresenter.settingsManager = settingsManager;
    }
}
