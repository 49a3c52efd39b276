/*
 * Writes the presenter straight into the activity's package-private field, so this class only
 * works from inside this package.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import dagger.MembersInjector;

public abstract class StockFindOrderMembersInjector implements MembersInjector<StockFindOrderActivity> {
  public static void injectPresenter(StockFindOrderActivity instance,
      StockFindOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
