package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.SessionManager;

/**
 * Static factory that delegates to AppModule.provideSessionManager.
 */
public abstract class SessionManagerProvider implements dagger.internal.d_2 {
  public static SessionManager provideSessionManager(AppModule module) {
    return dagger.internal.c_2.d(module.provideSessionManager());
  }
}
