/*
 * Static setters storing injected values in OutBoundOrderCreateActivity: an AppManager into
 * dataManager, an OutBoundOrderCreatePresenter into presenter and a UserSession into
 * sessionManager. The fields must be visible to this package, and each call replaces the previous
 * value.
 */
package com.cytatix.operator.biz.outBoundDelivery.create;

import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreateActivity;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreatePresenter;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class OutBoundOrderCreateActivityMembersInjector implements MembersInjector {
  public static void injectSession(OutBoundOrderCreateActivity instance, AppManager session) {
    instance.dataManager = session;
  }

  public static void injectPresenter(OutBoundOrderCreateActivity instance,
      OutBoundOrderCreatePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectManager(OutBoundOrderCreateActivity instance, UserSession manager) {
    instance.sessionManager = manager;
  }
}
