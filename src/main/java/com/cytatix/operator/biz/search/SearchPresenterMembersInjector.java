/*
 * Static helpers for Dagger member injection that assign SearchPresenter's two Lazy manager
 * fields. These assignments require the fields to be visible within the package, so they cannot be
 * private.
 */
package com.cytatix.operator.biz.search;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class SearchPresenterMembersInjector implements MembersInjector<SearchPresenter> {
    public static void injectProductManager(SearchPresenter instance, Lazy<AppManager> productManager) {
        instance.productManager = productManager;
    }

    public static void injectOfflineProductManager(SearchPresenter instance, Lazy<OfflineProductManager> offlineProductManager) {
        instance.offlineProductManager = offlineProductManager;
    }
}
