/*
 * Injector contract through which the fragment component fills StockInFragment's fields.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockInFragment;

public interface StockInFragmentInjector {
  void inject(StockInFragment fragment);
}
