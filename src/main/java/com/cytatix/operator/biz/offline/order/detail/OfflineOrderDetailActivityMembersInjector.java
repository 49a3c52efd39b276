/*
 * Static helpers that write a presenter and an OfflineManager2 into the fields of an
 * OfflineOrderDetailActivity. injectOrderManager sets the same offlineManager field as
 * OfflineOrderDetailActivityInjector.injectOfflineManager, so whichever runs last decides its
 * value.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

public abstract class OfflineOrderDetailActivityMembersInjector implements MembersInjector {
  public static void injectPresenter(OfflineOrderDetailActivity offlineOrderDetailActivity,
      OfflineOrderDetailPresenterImpl offlineOrderDetailPresenterImpl) {
    // This sets the presenter field, which is a different field from the presenterImpl that
    // OfflineOrderDetailActivityInjector sets.
    offlineOrderDetailActivity.presenter = offlineOrderDetailPresenterImpl;
  }

  public static void injectOrderManager(OfflineOrderDetailActivity offlineOrderDetailActivity,
      OfflineManager2 orderManager) {
    offlineOrderDetailActivity.offlineManager = orderManager;
  }
}
