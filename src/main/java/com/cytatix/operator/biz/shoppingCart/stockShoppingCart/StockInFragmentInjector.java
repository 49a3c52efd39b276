package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

/**
 * The fragment component is cast to this type to inject StockInFragment.
 */
public interface StockInFragmentInjector {
  void inject(StockInFragment fragment);
}
