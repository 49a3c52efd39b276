/*
 * Sets the injected AppManager on an existing StockCountPresenter; this has to happen before any
 * presenter method that reads dataManager runs.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class StockCountPresenterMembersInjector implements MembersInjector<StockCountPresenter> {


  public static void injectDataManager(StockCountPresenter instance, AppManager dataManager) {
    instance.dataManager = dataManager;
  }

}
