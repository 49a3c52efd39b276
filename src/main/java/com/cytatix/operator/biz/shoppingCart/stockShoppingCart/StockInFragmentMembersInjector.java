/*
 * Static setter that writes a KpOperatorApiManager directly into StockInFragment's apiManager
 * field, so that field must be visible within this package.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockInFragment;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class StockInFragmentMembersInjector implements MembersInjector {
  public static void injectApiManager(StockInFragment fragment, KpOperatorApiManager apiManager) {
    fragment.apiManager = apiManager;
  }
}
