/*
 * Static factory returning the OfflineProductManager that OfflineModule reads from the registry's
 * getTaskManager. Dagger's checkNotNullFromProvides throws if it is null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.manager.offline.OfflineProductManager;

public abstract class OfflineProductManagerProvider implements dagger.internal.Factory {
  public static OfflineProductManager provideOfflineProductManager(OfflineModule module, OfflineManagerRegistry offlineManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOfflineProductManager(offlineManager));
  }
}
