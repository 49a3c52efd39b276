/*
 * Supplies a hook for injecting FastOrderDetailActivity, plus static helpers that write a
 * presenter and an AppManager straight into the activity's presenter and dataManager fields.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.manager.AppManager;

public interface FastOrderDetailActivityInjector {
    void inject(FastOrderDetailActivity activity);

  public static void injectPresenter(FastOrderDetailActivity instance, FastOrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(FastOrderDetailActivity instance, AppManager dataManager) {
    instance.dataManager = dataManager;
  }
}
