/*
 * Static setters that assign the presenter and the offline manager into the activity's
 * package-private fields. createPresenter returns whatever the presenter field holds, so that
 * field must be set first.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

public abstract class OfflineOrderPlacingActivity_MembersInjector
    implements MembersInjector<OfflineOrderPlacingActivity> {
  public static void injectOrderPlacingPresenter(
      OfflineOrderPlacingActivity instance, OfflineOrderPlacingPresenter orderPlacingPresenter) {
    instance.orderPlacingPresenter = orderPlacingPresenter;
  }

  public static void injectOfflineProductManager(
      OfflineOrderPlacingActivity instance, OfflineManager2 offlineProductManager) {
    instance.offlineProductManager = offlineProductManager;
  }
}
