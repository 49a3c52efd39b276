/*
 * Static factory returning AppManager's FileManager by way of ManagerModule.
 * checkNotNullFromProvides throws if the getter yields null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.FileManager;

public abstract class FileManagerProvider implements dagger.internal.Factory {
  public static FileManager provideFileManager(ManagerModule module, AppManager mainManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFileManager(mainManager));
  }
}
