package com.cytatix.operator.biz;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

public abstract class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  public static void injectDataManager(MainActivity instance, DataManager2 dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserManager(MainActivity instance, SessionManager userManager) {
    instance.userManager = userManager;
  }
}
