/*
 * Interface the activity component is cast to when injecting the activity, plus static setters for
 * its two injected fields. BaseHiltActivity calls injectActivity once, when the context becomes
 * available.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.manager.offline.OfflineManager2;

public interface OfflineOrderPlacingActivityInjector {

  void injectActivity(OfflineOrderPlacingActivity activity);

  public static void injectOrderPlacingPresenter(OfflineOrderPlacingActivity instance, OfflineOrderPlacingPresenter orderPlacingPresenter) {
    instance.orderPlacingPresenter = orderPlacingPresenter;
  }

  public static void injectOfflineProductManager(OfflineOrderPlacingActivity instance, OfflineManager2 offlineProductManager) {
    instance.offlineProductManager = offlineProductManager;
  }
}
