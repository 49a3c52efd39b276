package com.cytatix.operator.biz;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  public static void injectDataManager(MainActivity instance, AppManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserManager(MainActivity instance, UserSession userManager) {
    instance.userManager = userManager;
  }
}
