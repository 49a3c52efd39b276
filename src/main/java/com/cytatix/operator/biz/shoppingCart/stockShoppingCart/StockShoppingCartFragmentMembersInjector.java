/*
 * Static setters that write StockShoppingCartFragment's injected fields directly, so those fields
 * must be visible within this package; the method names do not follow the fields, for example
 * injectPresenter sets the AppManager field dataManager while injectCart sets the presenter.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class StockShoppingCartFragmentMembersInjector implements MembersInjector {
  public static void injectPresenter(StockShoppingCartFragment fragment, AppManager dataManager) {
    fragment.dataManager = dataManager;
  }

  public static void injectCart(StockShoppingCartFragment fragment, StockShoppingCartPresenter cartPresenter) {
    fragment.stockShoppingCartPresenter = cartPresenter;
  }

  public static void injectCartUtils(StockShoppingCartFragment fragment, ModuleFlagChecker modeManager) {
    fragment.modeManager = modeManager;
  }
}
