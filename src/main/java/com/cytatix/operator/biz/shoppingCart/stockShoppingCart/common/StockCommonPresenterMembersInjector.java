/*
 * Assigns StockCommonPresenter's two injected manager fields by direct field writes, one static
 * method per field. loadPage, buildSortOptions and several event handlers dereference these
 * fields, so both must be assigned before the presenter is used.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class StockCommonPresenterMembersInjector implements MembersInjector<StockCommonPresenter> {
    public static void injectDataManager(StockCommonPresenter instance, AppManager dataManager) {
        instance.dataManager = dataManager;
    }
    public static void injectSettingManager(StockCommonPresenter instance, UserSession settingManager){
        instance.settingManager = settingManager;
    }
}
