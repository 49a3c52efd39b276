package com.cytatix.operator.biz.login;

import com.cytatix.operator.common.screenShot.ScreenShotHelper;
import com.cytatix.operator.manager.RealmSchemaManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the splash screen's injected fields. managerProvider is passed as a Provider, so
 * SplashActivity gets its UserSession through get() at each use.
 */
public abstract class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  public static void injectOperatorApi(SplashActivity instance,
      KpOperatorApiManager operatorApi) {
    instance.operatorApi = operatorApi;
  }

  public static void injectInitManager(SplashActivity instance, RealmSchemaManager initManager) {
    instance.initManager = initManager;
  }

  public static void injectScreenShot(SplashActivity instance, ScreenShotHelper screenShot) {
    instance.screenShotHelper = screenShot;
  }

  public static void injectManagerProvider(SplashActivity instance,
      Provider<UserSession> managerProvider) {
    instance.managerProvider = managerProvider;
  }
}
