package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.ProductManager;

/**
 * Static factory that delegates to ManagerModule.provideProductManager.
 */
public abstract class ProductManagerProvider implements dagger.internal.d_2 {
  public static ProductManager provideProductManager(ManagerModule module, DataManager2 mainManager) {
    return dagger.internal.c_2.d(module.provideProductManager(mainManager));
  }
}
