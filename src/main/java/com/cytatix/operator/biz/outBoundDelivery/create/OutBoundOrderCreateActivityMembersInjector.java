package com.cytatix.operator.biz.outBoundDelivery.create;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * These setters write the activity's fields directly, and injectSession fills dataManager with an
 * AppManager. The fields need package access.
 */
public abstract class OutBoundOrderCreateActivityMembersInjector implements MembersInjector {
  public static void injectSession(OutBoundOrderCreateActivity instance, AppManager session) {
    instance.dataManager = session;
  }

  public static void injectPresenter(OutBoundOrderCreateActivity instance,
      OutBoundOrderCreatePresenter presenter) {
    instance.outBoundOrderCreatePresenter = presenter;
  }

  public static void injectManager(OutBoundOrderCreateActivity instance, SessionManager manager) {
    instance.sessionManager = manager;
  }
}
