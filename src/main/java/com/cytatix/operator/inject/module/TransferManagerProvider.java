package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.TransferManager;

/**
 * Static factory that delegates to ManagerModule.provideTransferManager.
 */
public abstract class TransferManagerProvider implements dagger.internal.d_2 {
  public static TransferManager provideTransferManager(ManagerModule module, DataManager2 mainManager) {
    return dagger.internal.c_2.d(module.provideTransferManager(mainManager));
  }
}
