/*
 * Creates the presenter with its no-argument constructor; orderManager is left for the members
 * injector to assign.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import dagger.internal.Factory;

public abstract class StockFindOrderPresenterFactory implements Factory<StockFindOrderPresenter> {
  public static StockFindOrderPresenter newInstance() {
    return new StockFindOrderPresenter();
  }
}
