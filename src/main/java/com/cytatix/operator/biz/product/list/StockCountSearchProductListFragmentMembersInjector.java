/*
 * Static setter Dagger uses to put a SearchProductPresenterImpl into a
 * StockCountSearchProductListFragment's searchPresenter field, which therefore cannot be private.
 */
package com.cytatix.operator.biz.product.list;

import dagger.MembersInjector;

public abstract class StockCountSearchProductListFragmentMembersInjector implements MembersInjector<StockCountSearchProductListFragment> {
  public static void injectPresenter(StockCountSearchProductListFragment instance,
      SearchProductPresenterImpl presenter) {
    instance.searchPresenter = presenter;
  }
}
