/*
 * Declares the injection entry point that the Hilt activity base calls on its generated component.
 * It also gives static helpers that set the OfflineManager2 and presenterImpl fields of an
 * OfflineOrderDetailActivity.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.manager.offline.OfflineManager2;

public interface OfflineOrderDetailActivityInjector {
  /**
   * OfflineOrderDetailHiltActivity.inject calls this after casting its generated component to this
   * interface.
   */
  void injectActivity(OfflineOrderDetailActivity activity);

  public static void injectOfflineManager(OfflineOrderDetailActivity instance, OfflineManager2 offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectPresenterImpl(OfflineOrderDetailActivity instance, OfflineOrderDetailPresenterImpl presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
