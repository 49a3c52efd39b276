package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.OrderManager;

/**
 * Static factory that delegates to ManagerModule.provideOrderManager.
 */
public abstract class OrderManagerProvider implements dagger.internal.d_2 {
  public static OrderManager provideOrderManager(ManagerModule module, DataManager2 mainManager) {
    return dagger.internal.c_2.d(module.provideOrderManager(mainManager));
  }
}
