package com.cytatix.operator.biz.supplier.product;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

public abstract class SupplierProductListPresenterMembersInjector implements MembersInjector {

  public static void injectProductService(SupplierProductListPresenter instance,
      DataManager2 productService) {
    instance.productService = productService;
  }

  public static void injectDataManager(SupplierProductListPresenter instance,
      ProductManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectSettingsManager(SupplierProductListPresenter instance,
      SessionManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
