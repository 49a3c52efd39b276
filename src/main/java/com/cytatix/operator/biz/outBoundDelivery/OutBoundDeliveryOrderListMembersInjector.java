package com.cytatix.operator.biz.outBoundDelivery;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Each setter writes a fragment field directly, so all three need package access. injectSession
 * fills corporationManager, and injectManager fills sessionManager.
 */
public abstract class OutBoundDeliveryOrderListMembersInjector implements MembersInjector {
  public static void injectSession(OutBoundDeliveryOrderListFragment instance,
      CorporationManager session) {
    instance.corporationManager = session;
  }

  public static void injectPresenter(OutBoundDeliveryOrderListFragment instance,
      OutBoundDeliveryPresenter presenter) {
    instance.outBoundDeliveryPresenter = presenter;
  }

  public static void injectManager(OutBoundDeliveryOrderListFragment instance,
      SessionManager manager) {
    instance.sessionManager = manager;
  }
}
