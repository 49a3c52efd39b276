/*
 * Static setters that write OfflineShoppingCartFragment's two package-private injected fields
 * directly, one per field. injectPresenter fills shoppingCartPresenter, which createPresenter
 * later returns.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

public abstract class OfflineShoppingCartFragment_MembersInjector implements MembersInjector<OfflineShoppingCartFragment> {

    public static void injectPresenter(OfflineShoppingCartFragment instance, OfflineShoppingCartPresenter2 presenter) {
        instance.shoppingCartPresenter = presenter;
    }

    public static void injectOfflineProductManager(OfflineShoppingCartFragment instance, OfflineManager2 offlineProductManager) {
        instance.offlineProductManager = offlineProductManager;
    }

}
