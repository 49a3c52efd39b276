/*
 * Injection entry point that fills the members of an OfflineCommonShoppingCartFragment.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

public interface FragmentInjector {
  void inject(OfflineCommonShoppingCartFragment offlineCommonShoppingCartFragment);
}
