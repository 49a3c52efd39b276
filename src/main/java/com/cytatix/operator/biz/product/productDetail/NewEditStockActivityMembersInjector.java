/*
 * Static hook that stores a ModuleFlagChecker into the activity's stockPermission field; the
 * abstract class holds no state of its own.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.utils.ModuleFlagChecker;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class NewEditStockActivityMembersInjector implements MembersInjector<NewEditStockActivity> {
  public static void injectAppConfigManager(NewEditStockActivity instance,
      ModuleFlagChecker appConfigManager) {
    instance.stockPermission = appConfigManager;
  }
}
