/*
 * Static factory returning AppManager's OrderManager by way of ManagerModule.
 * checkNotNullFromProvides throws if the getter yields null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.OrderManager;

public abstract class OrderManagerProvider implements dagger.internal.Factory {
  public static OrderManager provideOrderManager(ManagerModule module, AppManager mainManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOrderManager(mainManager));
  }
}
