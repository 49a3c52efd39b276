package com.cytatix.operator.biz;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.StockManager;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public abstract class WarehouseActivityMembersInjector implements MembersInjector<WarehouseActivity> {
  public static void injectPermissionManager(WarehouseActivity instance,
      BasicDataManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectServiceManager(WarehouseActivity instance, AppManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectLoginManager(WarehouseActivity instance, UserSession loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectShoppingCartManager(WarehouseActivity instance,
      StockManager shoppingCartManager) {
    instance.shoppingCartManager = shoppingCartManager;
  }

  public static void injectWarehouseDialog(WarehouseActivity instance,
      WarehouseDialog warehouseDialog) {
    instance.warehouseDialog = warehouseDialog;
  }
}
