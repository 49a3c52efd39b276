/*
 * Static setters that write dependencies directly into StockOrderPlacingActivity fields:
 * injectOrderSettings sets shopManager, injectPresenter sets presenter and injectStockSettings
 * sets shopSettings. No state is kept between calls.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class StockOrderPlacingActivity_MembersInjector implements MembersInjector<StockOrderPlacingActivity> {
  public static void injectOrderSettings(StockOrderPlacingActivity instance,
      BasicDataManager shopManager) {
    instance.shopManager = shopManager;
  }

  public static void injectPresenter(StockOrderPlacingActivity instance,
      StockOrderPlacingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStockSettings(StockOrderPlacingActivity instance,
      ModuleFlagChecker shopSettings) {
    instance.shopSettings = shopSettings;
  }
}
