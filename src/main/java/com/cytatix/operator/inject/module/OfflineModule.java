/*
 * Exposes the managers held by OfflineManagerRegistry as injectable types. The two whose types
 * clash with ManagerModule's online bindings carry @Named("offline"), so both sets can live in one
 * graph.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.Provides;

import javax.inject.Named;

/**
 * <b>功能描述：</b>离线的<br/>
 */

public class OfflineModule {

    @Provides
    @Named("offline")
    CommonManager provideOfflineCommonManager(OfflineManagerRegistry offlineManager) {
        return offlineManager.getCommonManager();
    }

    @Provides
    OfflineCorpManager provideOfflineCorpManager(OfflineManagerRegistry offlineManager) {
        return offlineManager.getCorpManager();
    }

    /**
     * OfflineManager2 comes from the registry's getDataManager, and OfflineProductManager below
     * comes from getTaskManager.
     */
    @Provides
    OfflineManager2 provideOfflineManager2(OfflineManagerRegistry offlineManager) {
        return offlineManager.getDataManager();
    }

    /**
     * The qualifier keeps this apart from ManagerModule's ReceiptManager.
     */
    @Provides
    @Named("offline")
    ReceiptManager provideOfflinePrintManager(OfflineManagerRegistry offlineManager) {
        return offlineManager.getPrintManager();
    }

    @Provides
    OfflineProductManager provideOfflineProductManager(OfflineManagerRegistry offlineManager) {
        return offlineManager.getTaskManager();
    }

}
