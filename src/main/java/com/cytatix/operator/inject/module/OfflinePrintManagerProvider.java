/*
 * Static factory that has OfflineModule fetch the registry's ReceiptManager from getPrintManager.
 * A null result is rejected through Dagger's checkNotNullFromProvides.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;

public abstract class OfflinePrintManagerProvider implements dagger.internal.Factory {
  public static ReceiptManager provideOfflinePrintManager(OfflineModule module, OfflineManagerRegistry offlineManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOfflinePrintManager(offlineManager));
  }
}
