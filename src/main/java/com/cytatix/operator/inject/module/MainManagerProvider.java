/*
 * Static factory returning AppModule's AppManager singleton. checkNotNullFromProvides throws if it
 * is null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.AppManager;

public abstract class MainManagerProvider implements dagger.internal.Factory {
  public static AppManager provideMainManager(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMainManager());
  }
}
