package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;

/**
 * Delegates to OfflineModule; the "offline" qualifier sits on the module method.
 */
public abstract class OfflinePrintManagerProvider implements dagger.internal.d_2 {
  public static PrintManager provideOfflinePrintManager(OfflineModule module, OfflineManagerRegistry offlineManager) {
    return dagger.internal.c_2.d(module.provideOfflinePrintManager(offlineManager));
  }
}
