/*
 * Static setters that each assign one dependency to a field of an OfflinePrintEntryActivity: the
 * ReceiptManager goes to offlineDataManager and the OfflineManager2 goes to offlineOrderManager.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

import javax.inject.Named;

public abstract class OfflinePrintEntryActivity_MembersInjector implements MembersInjector<OfflinePrintEntryActivity> {

    @Named("offline")
    public static void injectOfflinePrinterManager(OfflinePrintEntryActivity instance,
            ReceiptManager offlinePrinterManager) {
        // The field written is offlineDataManager, whatever the parameter is called.
        instance.offlineDataManager = offlinePrinterManager;
    }

    public static void injectOfflineManager(OfflinePrintEntryActivity instance,
            OfflineManager2 offlineManager) {
        instance.offlineOrderManager = offlineManager;
    }
}
