/*
 * Creates a StockCountPresenter with its constructor; dataManager stays unset until
 * StockCountPresenterMembersInjector fills it.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import dagger.internal.Factory;

public abstract class StockCountPresenterFactory implements Factory<StockCountPresenter> {


  public static StockCountPresenter create() {
    return new StockCountPresenter();
  }

}
