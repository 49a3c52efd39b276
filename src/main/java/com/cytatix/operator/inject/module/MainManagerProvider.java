package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager2;

/**
 * Static factory that delegates to AppModule.provideMainManager.
 */
public abstract class MainManagerProvider implements dagger.internal.d_2 {
  public static DataManager2 provideMainManager(AppModule module) {
    return dagger.internal.c_2.d(module.provideMainManager());
  }
}
