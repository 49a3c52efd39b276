package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.DataManager2;

/**
 * Static factory that delegates to ManagerModule.provideCommonManager.
 */
public abstract class CommonManagerProvider implements dagger.internal.d_2 {
  public static CommonManager provideCommonManager(ManagerModule module, DataManager2 mainManager) {
    return dagger.internal.c_2.d(module.provideCommonManager(mainManager));
  }
}
