package com.cytatix.operator.base;

import com.cytatix.operator.manager.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each method writes one BaseActivity field directly. The instance must be non-null, and providers
 * are stored without calling get().
 */
public abstract class BaseApp_MembersInjector implements MembersInjector {

    public static void injectProviderC(BaseActivity instance,
            Provider apiClientProvider1) {
        instance.apiClientProvider = apiClientProvider1;
    }

    public static void injectProviderA(BaseActivity instance,
            Provider apiManagerProvider1) {
        instance.apiManagerProvider = apiManagerProvider1;
    }

    public static void injectManager(BaseActivity instance, DataManager dataManager) {
        instance.offlineDataManager = dataManager;
    }

    public static void injectProviderB(BaseActivity instance,
            Provider sessionManagerProvider1) {
        instance.sessionManagerProvider = sessionManagerProvider1;
    }
}
