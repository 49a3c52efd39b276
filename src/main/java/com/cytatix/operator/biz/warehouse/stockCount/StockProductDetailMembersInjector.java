/*
 * Static helper that sets a StockProductDetailActivity's presenter field to the given presenter by
 * direct assignment.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import dagger.MembersInjector;

public abstract class StockProductDetailMembersInjector
    implements MembersInjector<StockProductDetailActivity> {
  public static void injectPresenter(StockProductDetailActivity instance,
      StockProductDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
