/*
 * Writes the presenter's sessionManager field directly, so that field must stay visible within the
 * package.
 */
package com.cytatix.operator.biz.delivery.order;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class DeliveryOrderListPresenter_MembersInjector
    implements MembersInjector<DeliveryOrderListPresenter> {
  public static void injectSessionManager(DeliveryOrderListPresenter instance,
      AppManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
