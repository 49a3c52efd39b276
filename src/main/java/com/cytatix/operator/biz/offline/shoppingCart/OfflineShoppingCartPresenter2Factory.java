/*
 * Static creation helper that builds OfflineShoppingCartPresenter2 through its no-argument
 * constructor, with no managers injected yet.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import dagger.internal.Factory;

public abstract class OfflineShoppingCartPresenter2Factory implements Factory<OfflineShoppingCartPresenter2> {
  public static OfflineShoppingCartPresenter2 newInstance() {
    return new OfflineShoppingCartPresenter2();
  }
}
