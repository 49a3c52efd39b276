/*
 * Static factory returning AppModule's KpOperatorApiManager. A null result is rejected by Dagger's
 * checkNotNullFromProvides.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.remote.KpOperatorApiManager;

public abstract class ApiManagerProvider implements dagger.internal.Factory {
  public static KpOperatorApiManager provideApiManager(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApiManager());
  }
}
