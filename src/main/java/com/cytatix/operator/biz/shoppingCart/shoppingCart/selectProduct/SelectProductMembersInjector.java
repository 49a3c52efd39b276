package com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Writes the package-private fields directly, so they must stay non-private and in this package.
 */
public abstract class SelectProductMembersInjector implements MembersInjector<SelectProductActivity> {

  public static void injectDataManager(SelectProductActivity instance, DataManager2 dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPermissionManager(SelectProductActivity instance,
      SessionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
