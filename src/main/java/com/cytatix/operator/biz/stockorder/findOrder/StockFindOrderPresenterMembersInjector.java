/*
 * Writes StockManager into the presenter's package-private orderManager field, so this class must
 * stay in that package.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public abstract class StockFindOrderPresenterMembersInjector implements MembersInjector<StockFindOrderPresenter> {
  public static void injectOrderManager(StockFindOrderPresenter instance,
      StockManager orderManager) {
    instance.orderManager = orderManager;
  }
}
