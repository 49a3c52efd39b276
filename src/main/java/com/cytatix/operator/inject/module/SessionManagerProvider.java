/*
 * Static factory returning AppModule's UserSession singleton. checkNotNullFromProvides throws if
 * it is null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.UserSession;

public abstract class SessionManagerProvider implements dagger.internal.Factory {
  public static UserSession provideSessionManager(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSessionManager());
  }
}
