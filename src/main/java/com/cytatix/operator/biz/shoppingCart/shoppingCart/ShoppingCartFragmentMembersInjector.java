/*
 * Static setters that each write one dependency into a MainShoppingCartFragment field. Field names
 * do not follow the parameter types, so a change to a fragment field must be matched here.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class ShoppingCartFragmentMembersInjector implements MembersInjector<MainShoppingCartFragment> {

    public static void injectBulletinManager(MainShoppingCartFragment instance, BulletinManager bulletinManager) {
        instance.bulletinManager = bulletinManager;
    }

    /**
     * A BasicDataManager goes into shopSettingManager.
     */
    public static void injectSettingManager(MainShoppingCartFragment instance, BasicDataManager dataManager) {
        instance.shopSettingManager = dataManager;
    }

    /**
     * An AppManager goes into staffManager, not a field named after the data manager.
     */
    public static void injectDataManager(MainShoppingCartFragment instance, AppManager dataManager) {
        instance.staffManager = dataManager;
    }

    public static void injectPresenter(MainShoppingCartFragment instance, ShoppingCartPresenter presenter) {
        instance.shoppingCartPresenter = presenter;
    }

    /**
     * A UserSession goes into featureManager.
     */
    public static void injectAuthorityManager(MainShoppingCartFragment shoppingCartFragment, UserSession authorityManager) {
        shoppingCartFragment.featureManager = authorityManager;
    }
}
