/*
 * Static setters that assign the offline corp manager and the order manager into the presenter's
 * package-visible fields. They must run before any load, clear or submit call, because those calls
 * dereference the fields.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

public abstract class OfflineCheckOutPresenterMembersInjector implements MembersInjector<OfflineCheckOutPresenter> {

    public static void injectOfflineDataManager(OfflineCheckOutPresenter instance, OfflineCorpManager offlineCorpManager) {
        instance.offlineDataManager = offlineCorpManager;
    }

    public static void injectOfflineOrderManager(OfflineCheckOutPresenter instance, OfflineManager2 offlineManager) {
        instance.offlineOrderManager = offlineManager;
    }
}
