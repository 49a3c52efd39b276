/*
 * Static helpers that set a StockCountFragment's injected fields directly: the app manager goes to
 * stockManager and the presenter to presenter, each by plain assignment without checks.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class StockCountFragmentMembersInjector
    implements MembersInjector<StockCountFragment> {
  public static void injectManager(StockCountFragment instance, AppManager manager) {
    instance.stockManager = manager;
  }

  public static void injectPresenter(StockCountFragment instance, StockSheetListPresenter presenter) {
    instance.presenter = presenter;
  }
}
