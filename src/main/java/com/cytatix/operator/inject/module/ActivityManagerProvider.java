/*
 * Static factory returning AppModule's KpActivityManager. Dagger's checkNotNullFromProvides throws
 * if the module returns null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.utils.KpActivityManager;

public abstract class ActivityManagerProvider implements dagger.internal.Factory {
  public static KpActivityManager provideActivityManager(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideActivityManager());
  }
}
