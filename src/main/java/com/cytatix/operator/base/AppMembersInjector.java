package com.cytatix.operator.base;

import com.cytatix.operator.manager.RealmSchemaManager;

import dagger.MembersInjector;

/**
 * Static setters write straight into KpApp fields, so both fields must stay visible to this
 * package.
 */
public abstract class AppMembersInjector implements MembersInjector<KpApp>
{
    public static void injectDataManager(KpApp instance, RealmSchemaManager dataManager)
    {
        instance.dataManager = dataManager;
    }

    /**
     * Assigns updateManager, not a config manager; the parameter type decides what is
     * injected.
     */
    public static void injectConfigManager(KpApp instance, SessionAlertHandler sessionAlertHandler)
    {
        instance.updateManager = sessionAlertHandler;
    }
}
