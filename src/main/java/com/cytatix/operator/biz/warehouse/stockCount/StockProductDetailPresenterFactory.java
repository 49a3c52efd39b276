/*
 * Creates a StockProductDetailPresenter with its constructor, which fills the three elements
 * slots; both injected managers stay unset.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import dagger.internal.Factory;

public abstract class StockProductDetailPresenterFactory implements Factory<StockProductDetailPresenter> {


  public static StockProductDetailPresenter create() {
    return new StockProductDetailPresenter();
  }

}
