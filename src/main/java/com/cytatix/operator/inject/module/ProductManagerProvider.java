/*
 * Static factory returning AppManager's ProductManager by way of ManagerModule.
 * checkNotNullFromProvides throws if the getter yields null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ProductManager;

public abstract class ProductManagerProvider implements dagger.internal.Factory {
  public static ProductManager provideProductManager(ManagerModule module, AppManager mainManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProductManager(mainManager));
  }
}
