/*
 * Static helpers that assign dependencies straight into fields of StockOrderDetailNewActivity, one
 * field per method. Each method name differs from the field it sets; for example, injectConfig
 * sets rightsManager and injectUserManager sets stockOrderManager. The fields must therefore be
 * visible from this package.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class StockOrderDetailNewActivityMembersInjector implements MembersInjector<StockOrderDetailNewActivity> {
  public static void injectRepository(StockOrderDetailNewActivity instance, BasicDataManager shopManager) {
    instance.shopManager = shopManager;
  }

  public static void injectPresenter(StockOrderDetailNewActivity instance,
      StockOrderDetailPresenter presenter) {
    instance.stockOrderDetailPresenter = presenter;
  }

  public static void injectUserManager(StockOrderDetailNewActivity instance,
      StockManager stockOrderManager) {
    instance.stockOrderManager = stockOrderManager;
  }

  public static void injectConfig(StockOrderDetailNewActivity instance, ModuleFlagChecker rightsManager) {
    instance.rightsManager = rightsManager;
  }
}
