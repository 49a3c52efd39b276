/*
 * Static setters that write DataLoadingActivity's bulletin, app-manager and user-session fields
 * directly. Each one stores whatever value it is given, null included, and does no check, so the
 * activity sees exactly what the caller passed.
 */
package com.cytatix.operator.biz.login;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class DataLoadingActivity_MembersInjector implements MembersInjector<DataLoadingActivity> {
  public static void injectBulletinManager(DataLoadingActivity instance,
      BulletinManager bulletinManager) {
    instance.bulletinManager = bulletinManager;
  }

  public static void injectDataManager(DataLoadingActivity instance, AppManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserManager(DataLoadingActivity instance, UserSession userManager) {
    instance.userManager = userManager;
  }
}
