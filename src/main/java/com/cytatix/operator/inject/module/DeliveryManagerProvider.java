/*
 * Static factory returning AppManager's DeliveryManager by way of ManagerModule.
 * checkNotNullFromProvides throws if the getter yields null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DeliveryManager;

public abstract class DeliveryManagerProvider implements dagger.internal.Factory {
  public static DeliveryManager provideDeliveryManager(ManagerModule module, AppManager mainManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeliveryManager(mainManager));
  }
}
