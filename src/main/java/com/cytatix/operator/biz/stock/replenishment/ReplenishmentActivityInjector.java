/*
 * Entry point the replenishment activity's component is cast to. Its static helpers write the
 * presenter and the stock manager straight onto an activity instance, so both fields must be
 * visible inside this package.
 */
package com.cytatix.operator.biz.stock.replenishment;

import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentPresenter;
import com.cytatix.operator.manager.StockManager;

public interface ReplenishmentActivityInjector {
    void injectActivity(ReplenishmentActivity activity);

  public static void injectPresenter(ReplenishmentActivity instance, ReplenishmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStockManager(ReplenishmentActivity instance, StockManager stockManager) {
    instance.stockManager = stockManager;
  }
}
