/*
 * Static setters that assign the fragment's presenter and warehouseManager fields directly; this
 * works because those fields are package-private and this class is in the same package. The class
 * is abstract and adds no instance members of its own.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class StockOrderListMembersInjector implements MembersInjector<StockOrderListFragment> {

  /**
   * Injects {@code instance.presenter}.
   * 注入 presenter
   */
  public static void injectPresenter(StockOrderListFragment instance,
      StockOrderListPresenter stockOrderListPresenter) {
    instance.presenter = stockOrderListPresenter;
  }

  /**
   * Injects {@code instance.warehouseManager}.
   * 注入 warehouseManager
   */
  public static void injectManager(StockOrderListFragment instance,
      BasicDataManager corporationManager) {
    // The corporationManager argument is stored in the fragment's warehouseManager field.
    instance.warehouseManager = corporationManager;
  }
}
