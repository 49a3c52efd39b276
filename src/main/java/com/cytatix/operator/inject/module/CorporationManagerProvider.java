/*
 * Static factory supplying the BasicDataManager that ManagerModule takes from AppManager's
 * getSyncManager. checkNotNullFromProvides throws on null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;

public abstract class CorporationManagerProvider implements dagger.internal.Factory {
  public static BasicDataManager provideCorporationManager(ManagerModule module, AppManager mainManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCorporationManager(mainManager));
  }
}
