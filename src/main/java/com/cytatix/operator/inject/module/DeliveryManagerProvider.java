package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.DeliveryManager;

/**
 * Static factory that delegates to ManagerModule.provideDeliveryManager.
 */
public abstract class DeliveryManagerProvider implements dagger.internal.d_2 {
  public static DeliveryManager provideDeliveryManager(ManagerModule module, DataManager2 mainManager) {
    return dagger.internal.c_2.d(module.provideDeliveryManager(mainManager));
  }
}
