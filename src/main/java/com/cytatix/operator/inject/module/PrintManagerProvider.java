/*
 * Static factory returning the ReceiptManager that ManagerModule takes from AppManager's
 * getPrintManager, null-checked by checkNotNullFromProvides.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ReceiptManager;

public abstract class PrintManagerProvider implements dagger.internal.Factory {
  public static ReceiptManager providePrintManager(ManagerModule module, AppManager mainManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrintManager(mainManager));
  }
}
