/*
 * Static factory that has OfflineModule fetch OfflineCorpManager from the registry's
 * getCorpManager. checkNotNullFromProvides throws if it is null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;

public abstract class OfflineCorpManagerProvider implements dagger.internal.Factory {
  public static OfflineCorpManager provideOfflineCorpManager(OfflineModule module, OfflineManagerRegistry offlineManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOfflineCorpManager(offlineManager));
  }
}
