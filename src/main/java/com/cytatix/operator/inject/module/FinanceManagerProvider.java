package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.FinanceManager;

/**
 * Static factory that delegates to ManagerModule.provideFinanceManager.
 */
public abstract class FinanceManagerProvider implements dagger.internal.d_2 {
  public static FinanceManager provideFinanceManager(ManagerModule module, DataManager2 mainManager) {
    return dagger.internal.c_2.d(module.provideFinanceManager(mainManager));
  }
}
