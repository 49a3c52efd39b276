/*
 * Static factory returning AppManager's TransferManager by way of ManagerModule.
 * checkNotNullFromProvides throws if the getter yields null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.TransferManager;

public abstract class TransferManagerProvider implements dagger.internal.Factory {
  public static TransferManager provideTransferManager(ManagerModule module, AppManager mainManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTransferManager(mainManager));
  }
}
