/*
 * Static factory returning AppManager's StockManager by way of ManagerModule.
 * checkNotNullFromProvides throws if the getter yields null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.StockManager;

public abstract class StockManagerProvider implements dagger.internal.Factory {
  public static StockManager provideStockManager(ManagerModule module, AppManager mainManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStockManager(mainManager));
  }
}
