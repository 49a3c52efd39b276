package com.cytatix.operator.biz;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public abstract class WarehouseActivityMembersInjector implements MembersInjector<WarehouseActivity> {
  public static void injectPermissionManager(WarehouseActivity instance,
      CorporationManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectServiceManager(WarehouseActivity instance, DataManager2 serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectLoginManager(WarehouseActivity instance, SessionManager loginManager) {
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
