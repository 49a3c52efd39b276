package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

/**
 * Each method writes one field directly, so these fields cannot be private.
 */
public abstract class StockShoppingCartFragmentMembersInjector implements MembersInjector {
  /**
   * This sets the dataManager field, whatever the method name suggests.
   */
  public static void injectPresenter(StockShoppingCartFragment fragment, DataManager2 dataManager) {
    fragment.dataManager = dataManager;
  }

  public static void injectCart(StockShoppingCartFragment fragment, StockShoppingCartPresenter cartPresenter) {
    fragment.cartPresenter = cartPresenter;
  }

  public static void injectCartUtils(StockShoppingCartFragment fragment, ModuleFlagChecker modeManager) {
    fragment.modeManager = modeManager;
  }
}
