/*
 * Static setters that assign LogOffActivity's package-level presenter field and UserSession
 * provider field, one setter per injected member; they can reach those fields only because they
 * share the package.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public abstract class LogOffActivityMembersInjector implements MembersInjector<LogOffActivity> {
  public static void injectPresenter(LogOffActivity instance, LogOffPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectManagerProvider(LogOffActivity instance, Provider<UserSession> managerProvider) {
    instance.managerProvider = managerProvider;
  }
}
