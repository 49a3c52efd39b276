/*
 * Static setters that assign SelectProductActivity's two injected fields. They write its
 * package-private fields directly, so this class must stay in the same package as the activity.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class SelectProductMembersInjector implements MembersInjector<SelectProductActivity> {

  public static void injectDataManager(SelectProductActivity instance, AppManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPermissionManager(SelectProductActivity instance,
      UserSession permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
