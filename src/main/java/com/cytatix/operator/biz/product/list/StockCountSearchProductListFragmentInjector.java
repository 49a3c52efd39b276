/*
 * Declares the method a Dagger component implements to inject a
 * StockCountSearchProductListFragment.
 */
package com.cytatix.operator.biz.product.list;

public interface StockCountSearchProductListFragmentInjector {
  void injectStockCountSearchProductListFragment(StockCountSearchProductListFragment unusedInstance);
}
