/*
 * Static factory returning AppModule's DataManager singleton, null-checked by Dagger's
 * checkNotNullFromProvides.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager;

public abstract class DataManagerProvider implements dagger.internal.Factory {
  public static DataManager provideDataManager(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDataManager());
  }
}
