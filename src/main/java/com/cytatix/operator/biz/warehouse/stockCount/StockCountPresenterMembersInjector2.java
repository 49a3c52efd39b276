/*
 * Static helper that sets a StockSheetListPresenter's dataManager field to the given AppManager by
 * direct assignment.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class StockCountPresenterMembersInjector2
    implements MembersInjector<StockSheetListPresenter> {
  public static void injectManager(StockSheetListPresenter instance, AppManager manager) {
    instance.dataManager = manager;
  }
}
