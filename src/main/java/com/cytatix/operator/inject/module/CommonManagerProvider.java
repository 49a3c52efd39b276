/*
 * Static factory that asks ManagerModule for AppManager's CommonManager. It throws through
 * checkNotNullFromProvides if that getter returns null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.AppManager;

public abstract class CommonManagerProvider implements dagger.internal.Factory {
  public static CommonManager provideCommonManager(ManagerModule module, AppManager mainManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommonManager(mainManager));
  }
}
