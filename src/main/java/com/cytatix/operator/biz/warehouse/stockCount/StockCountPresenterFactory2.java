/*
 * Supplies a new StockSheetListPresenter from its no-argument constructor on each call.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import dagger.internal.Factory;

public abstract class StockCountPresenterFactory2 implements Factory<StockSheetListPresenter> {
  public static StockSheetListPresenter create() {
    return new StockSheetListPresenter();
  }
}
