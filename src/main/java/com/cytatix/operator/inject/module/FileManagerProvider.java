package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.FileManager;

/**
 * Static factory that delegates to ManagerModule.provideFileManager.
 */
public abstract class FileManagerProvider implements dagger.internal.d_2 {
  public static FileManager provideFileManager(ManagerModule module, DataManager2 mainManager) {
    return dagger.internal.c_2.d(module.provideFileManager(mainManager));
  }
}
