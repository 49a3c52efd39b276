/*
 * Writes the fragment's presenter and session manager straight into its fields. This only works
 * while those fields stay visible within the package, so they must not be made private.
 */
package com.cytatix.operator.biz.delivery.order;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class DeliveryOrderListFragment_MembersInjector
    implements MembersInjector<DeliveryOrderListFragment> {
  public static void injectSessionManager(DeliveryOrderListFragment instance,
      AppManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectPresenter(DeliveryOrderListFragment instance,
      DeliveryOrderListPresenter presenter) {
    instance.presenter = presenter;
  }
}
