/*
 * Static helpers that write injected values straight into StockCountOrderDetailActivity's fields:
 * the presenter itself, and a Provider of StockProductDetailPresenter stored as
 * productDetailDialogProvider.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import dagger.MembersInjector;

import javax.inject.Provider;

public abstract class StockCountOrderDetailMembersInjector
    implements MembersInjector<StockCountOrderDetailActivity> {

  public static void injectPresenter(StockCountOrderDetailActivity instance,
      StockCountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPresenterProvider(StockCountOrderDetailActivity instance,
      Provider<StockProductDetailPresenter> productDetailDialogProvider) {
    instance.productDetailDialogProvider = productDetailDialogProvider;
  }
}
