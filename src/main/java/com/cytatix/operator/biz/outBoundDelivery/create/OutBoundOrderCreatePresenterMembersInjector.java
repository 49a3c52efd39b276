/*
 * Fills OutBoundOrderCreatePresenter's fields after its no-argument construction: an AppManager
 * into dataManager, a DeliveryManager into deliveryManager and a UserSession into sessionManager.
 * The presenter lacks these managers until the setters run.
 */
package com.cytatix.operator.biz.outBoundDelivery.create;

import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreatePresenter;

import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class OutBoundOrderCreatePresenterMembersInjector implements MembersInjector {
  public static void injectSession(OutBoundOrderCreatePresenter instance, AppManager session) {
    instance.dataManager = session;
  }

  public static void injectHelper(OutBoundOrderCreatePresenter instance, DeliveryManager helper) {
    instance.deliveryManager = helper;
  }

  public static void injectManager(OutBoundOrderCreatePresenter instance, UserSession manager) {
    instance.sessionManager = manager;
  }
}
