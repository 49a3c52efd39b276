/*
 * Static setters that write injected values straight into StockDetailActivity fields: the
 * presenter into stockDetailPresenter, the ProductManager into dataManager and the
 * ModuleFlagChecker into stockConfig.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.utils.ModuleFlagChecker;

import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class StockDetailActivityMembersInjector implements MembersInjector<StockDetailActivity> {
  /**
   * Each target field is assigned directly from this class, so it must be visible within the
   * package.
   */
  public static void injectPresenter(StockDetailActivity instance,
      StockDetailPresenter presenter) {
    instance.stockDetailPresenter = presenter;
  }

  public static void injectProductStockManager(StockDetailActivity instance,
      ProductManager productManager) {
    instance.dataManager = productManager;
  }

  public static void injectAppConfigManager(StockDetailActivity instance,
      ModuleFlagChecker appConfigManager) {
    instance.stockConfig = appConfigManager;
  }
}
