/*
 * Static setters that fill OutBoundDeliveryOrderListFragment's fields: a BasicDataManager into
 * corporationManager, an OutBoundDeliveryPresenter into presenter and a UserSession into
 * sessionManager. The fields must be visible to this package, and each call overwrites the earlier
 * value.
 */
package com.cytatix.operator.biz.outBoundDelivery;

import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryOrderListFragment;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryPresenter;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class OutBoundDeliveryOrderListMembersInjector implements MembersInjector {
  public static void injectSession(OutBoundDeliveryOrderListFragment instance,
      BasicDataManager session) {
    instance.corporationManager = session;
  }

  public static void injectPresenter(OutBoundDeliveryOrderListFragment instance,
      OutBoundDeliveryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectManager(OutBoundDeliveryOrderListFragment instance,
      UserSession manager) {
    instance.sessionManager = manager;
  }
}
