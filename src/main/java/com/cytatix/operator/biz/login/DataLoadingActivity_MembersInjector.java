package com.cytatix.operator.biz.login;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Each static method assigns one dependency directly to its field, so those fields cannot be
 * private.
 */
public abstract class DataLoadingActivity_MembersInjector implements MembersInjector<DataLoadingActivity> {
  public static void injectBulletinManager(DataLoadingActivity instance,
      BulletinManager bulletinManager) {
    instance.bulletinManager = bulletinManager;
  }

  public static void injectDataManager(DataLoadingActivity instance, DataManager2 dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserManager(DataLoadingActivity instance, SessionManager userManager) {
    instance.userManager = userManager;
  }
}
