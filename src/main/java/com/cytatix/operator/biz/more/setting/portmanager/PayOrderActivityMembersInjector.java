/*
 * Static setters for a PayOrderActivity's injected fields: injectBase stores the
 * SessionAlertHandler in permissionChecker and injectPresenter stores the PortOrderPresenter in
 * presenter, each by plain assignment.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.base.SessionAlertHandler;

import dagger.MembersInjector;

public abstract class PayOrderActivityMembersInjector implements MembersInjector<PayOrderActivity> {
  public static void injectBase(PayOrderActivity instance, SessionAlertHandler base) {
    instance.permissionChecker = base;
  }

  public static void injectPresenter(PayOrderActivity instance, PortOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
