/*
 * Assigns the StockManager to the presenter's package-private orderManager field; it must run
 * after construction and before any request method is called.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public abstract class StockOrderDetailMembersInjector implements MembersInjector<StockOrderDetailPresenter> {

  public static void injectOrderManager(StockOrderDetailPresenter instance,
      StockManager orderManager) {
    instance.orderManager = orderManager;
  }
}
