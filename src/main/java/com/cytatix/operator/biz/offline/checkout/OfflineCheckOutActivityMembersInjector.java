/*
 * Static setters that write injected dependencies straight into OfflineCheckOutActivity's fields,
 * so those fields cannot be private. Each method takes the target instance and one value and
 * assigns exactly one field. The class is abstract and shows no instance members, so only these
 * static methods are used.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class OfflineCheckOutActivityMembersInjector implements MembersInjector<OfflineCheckOutActivity> {

    public static void injectOfflineDataManager(OfflineCheckOutActivity instance, OfflineCorpManager offlineSaleManager) {
        instance.offlineSaleManager = offlineSaleManager;
    }

    public static void injectCheckoutPresenter(OfflineCheckOutActivity instance, OfflineCheckOutPresenter presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectOfflineOrderManager(OfflineCheckOutActivity instance, OfflineManager2 offlineManager) {
        instance.offlineManager = offlineManager;
    }

    public static void injectOfflineDataHolder(OfflineCheckOutActivity instance, ModuleFlagChecker offlineCalculator) {
        instance.offlineCalculator = offlineCalculator;
    }
}
