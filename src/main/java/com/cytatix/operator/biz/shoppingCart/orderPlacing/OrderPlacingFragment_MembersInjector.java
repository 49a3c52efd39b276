/*
 * Static setters that assign dependencies directly to OrderPlacingFragment fields:
 * injectOrderSettings sets corporationManager, injectCartManager sets shoppingCartManager and
 * injectStockSettings sets stockPermission. Nothing is validated or cached, so the last call wins.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class OrderPlacingFragment_MembersInjector implements MembersInjector<OrderPlacingFragment> {
  public static void injectOrderSettings(OrderPlacingFragment instance, BasicDataManager orderSettings) {
    instance.corporationManager = orderSettings;
  }

  public static void injectCartManager(OrderPlacingFragment instance, OrderManager cartManager) {
    instance.shoppingCartManager = cartManager;
  }

  public static void injectStockSettings(OrderPlacingFragment instance, ModuleFlagChecker stockSettings) {
    instance.stockPermission = stockSettings;
  }
}
