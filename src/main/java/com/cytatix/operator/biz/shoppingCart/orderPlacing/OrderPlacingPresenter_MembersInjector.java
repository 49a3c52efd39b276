/*
 * Static setters that assign each dependency straight to the matching package-visible field of
 * OrderPlacingPresenter: order settings, app manager, cart manager, product repository and stock
 * flags. They keep no state and check nothing, so a field stays null until its setter runs. Any
 * presenter action that reaches a manager therefore needs the matching setter to have been called
 * first.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class OrderPlacingPresenter_MembersInjector implements MembersInjector<OrderPlacingPresenter> {
  public static void injectOrderSettings(OrderPlacingPresenter instance, BasicDataManager orderSettings) {
    instance.orderSettings = orderSettings;
  }

  public static void injectRepository(OrderPlacingPresenter instance, AppManager repository) {
    instance.repository = repository;
  }

  public static void injectCartManager(OrderPlacingPresenter instance, OrderManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectProductRepository(OrderPlacingPresenter instance,
      ProductManager productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectStockSettings(OrderPlacingPresenter instance, ModuleFlagChecker stockSettings) {
    instance.stockSettings = stockSettings;
  }
}
