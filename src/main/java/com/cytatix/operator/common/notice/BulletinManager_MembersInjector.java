/*
 * Sets the two provider fields of BulletinManager from outside the class. The manager calls get()
 * on them only when used, so both must be set before config loads, reports or pushed bulletins are
 * handled, including the first hourly tick.
 */
package com.cytatix.operator.common.notice;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public abstract class BulletinManager_MembersInjector implements MembersInjector<BulletinManager> {
  public static void injectRemoteProvider(BulletinManager instance,
      Provider<AppManager> remoteProvider) {
    instance.remoteProvider = remoteProvider;
  }

  public static void injectSessionProvider(BulletinManager instance,
      Provider<UserSession> sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }
}
