/*
 * Static setters assign a SessionAlertHandler's dependencies one at a time: three providers and
 * one DataManager. The class is abstract, so callers use only these static methods and never an
 * instance.
 */
package com.cytatix.operator.base;

import com.cytatix.operator.manager.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each method writes one SessionAlertHandler field directly. The instance must be non-null, and
 * providers are stored without calling get().
 */
public abstract class BaseApp_MembersInjector implements MembersInjector<SessionAlertHandler> {

    /**
     * The letter suffixes do not follow the fields: C sets apiClientProvider, A sets
     * apiManagerProvider and B sets sessionManagerProvider.
     */
    public static void injectProviderC(SessionAlertHandler instance,
            Provider apiClientProvider1) {
        instance.apiClientProvider = apiClientProvider1;
    }

    public static void injectProviderA(SessionAlertHandler instance,
            Provider apiManagerProvider1) {
        instance.apiManagerProvider = apiManagerProvider1;
    }

    /**
     * Unlike the other setters, this one stores the object itself, so the handler holds the given
     * DataManager rather than a way to fetch one.
     */
    public static void injectManager(SessionAlertHandler instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectProviderB(SessionAlertHandler instance,
            Provider sessionManagerProvider1) {
        instance.sessionManagerProvider = sessionManagerProvider1;
    }
}
