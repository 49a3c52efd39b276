package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.StockManager;

/**
 * Static factory that delegates to ManagerModule.provideStockManager.
 */
public abstract class StockManagerProvider implements dagger.internal.d_2 {
  public static StockManager provideStockManager(ManagerModule module, DataManager2 mainManager) {
    return dagger.internal.c_2.d(module.provideStockManager(mainManager));
  }
}
