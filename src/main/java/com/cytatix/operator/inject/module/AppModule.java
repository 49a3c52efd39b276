/*
 * Binds app-wide manager types to whatever each class's static getInstance() returns. The module
 * holds no state and declares no scope, so every call asks that class again.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.RealmSchemaManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.KpActivityManager;

import dagger.Provides;

/**
 * <b>功能描述：</b>提供manager对象<br/>
 */
public class AppModule {

    @Provides
    KpOperatorApiManager provideApiManager() {
        return KpOperatorApiManager.getInstance();
    }

    /**
     * AppManager is the root from which ManagerModule pulls every online sub-manager.
     */
    @Provides
    AppManager provideMainManager() {
        return AppManager.getInstance();
    }

    @Provides
    RealmSchemaManager provideRealmSchemaManager() {
        return RealmSchemaManager.getInstance();
    }

    @Provides
    KpActivityManager provideActivityManager() {
        return KpActivityManager.getInstance();
    }

    @Provides
    DataManager provideDataManager() {
        return DataManager.getInstance();
    }

    /**
     * This registry is what every OfflineModule provider reads from.
     */
    @Provides
    OfflineManagerRegistry provideOfflineManager() {
        return OfflineManagerRegistry.getInstance();
    }

    /**
     * PrintModule reads the corp and staff ids from this session.
     */
    @Provides
    UserSession provideSessionManager() {
        return UserSession.getInstance();
    }
}
