/*
 * Static factory returning the OfflineManager2 that OfflineModule takes from the registry's
 * getDataManager. A null result is rejected through checkNotNullFromProvides.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;

public abstract class OfflineManager2Provider implements dagger.internal.Factory {
  public static OfflineManager2 provideOfflineManager2(OfflineModule module, OfflineManagerRegistry offlineManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOfflineManager2(offlineManager));
  }
}
