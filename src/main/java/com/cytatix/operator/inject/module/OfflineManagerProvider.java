/*
 * Static factory returning AppModule's OfflineManagerRegistry singleton. checkNotNullFromProvides
 * rejects it if it is null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.offline.OfflineManagerRegistry;

public abstract class OfflineManagerProvider implements dagger.internal.Factory {
  public static OfflineManagerRegistry provideOfflineManager(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOfflineManager());
  }
}
