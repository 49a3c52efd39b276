/*
 * Injector contract through which the fragment component fills StockShoppingCartFragment.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

public interface StockShoppingCartFragmentInjector {
  void inject(StockShoppingCartFragment fragment);
}
