/*
 * Builds presenters with the empty constructor; orderManager still has to be injected before use.
 */
package com.cytatix.operator.biz.stockorder.detail;

import dagger.internal.Factory;

public abstract class StockOrderDetailPresenterFactory implements Factory<StockOrderDetailPresenter> {

  public static StockOrderDetailPresenter newInstance() {
    return new StockOrderDetailPresenter();
  }
}
