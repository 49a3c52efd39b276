package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.PrintManager;

/**
 * Static factory that delegates to ManagerModule.providePrintManager.
 */
public abstract class PrintManagerProvider implements dagger.internal.d_2 {
  public static PrintManager providePrintManager(ManagerModule module, DataManager2 mainManager) {
    return dagger.internal.c_2.d(module.providePrintManager(mainManager));
  }
}
