package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager2;

/**
 * Delegates to ManagerModule, which returns the main manager's sync manager.
 */
public abstract class CorporationManagerProvider implements dagger.internal.d_2 {
  public static CorporationManager provideCorporationManager(ManagerModule module, DataManager2 mainManager) {
    return dagger.internal.c_2.d(module.provideCorporationManager(mainManager));
  }
}
