/*
 * Sets OutBoundDeliveryPresenter's sessionManager after construction. The factory's newInstance
 * passes only the two other managers.
 */
package com.cytatix.operator.biz.outBoundDelivery;

import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryPresenter;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class OutBoundDeliveryPresenterMembersInjector implements MembersInjector {
  public static void injectManager(OutBoundDeliveryPresenter instance, UserSession manager) {
    instance.sessionManager = manager;
  }
}
