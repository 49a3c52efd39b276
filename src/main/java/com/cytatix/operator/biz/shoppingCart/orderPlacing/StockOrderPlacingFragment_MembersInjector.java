/*
 * Static setters that write the fragment's injected fields directly: the BasicDataManager goes
 * into orderSettingManager and the ModuleFlagChecker into permissionHelper. Because another class
 * writes them, those fields cannot be private.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class StockOrderPlacingFragment_MembersInjector implements MembersInjector<StockOrderPlacingFragment> {
  public static void injectShopManager(StockOrderPlacingFragment instance,
      BasicDataManager shopManager) {
    instance.orderSettingManager = shopManager;
  }

  public static void injectShopSettings(StockOrderPlacingFragment instance,
      ModuleFlagChecker shopSettings) {
    instance.permissionHelper = shopSettings;
  }
}
