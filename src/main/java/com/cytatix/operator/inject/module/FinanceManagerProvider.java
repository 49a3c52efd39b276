/*
 * Static factory returning AppManager's FinanceManager by way of ManagerModule. Dagger's
 * checkNotNullFromProvides throws if the getter yields null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.FinanceManager;

public abstract class FinanceManagerProvider implements dagger.internal.Factory {
  public static FinanceManager provideFinanceManager(ManagerModule module, AppManager mainManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFinanceManager(mainManager));
  }
}
