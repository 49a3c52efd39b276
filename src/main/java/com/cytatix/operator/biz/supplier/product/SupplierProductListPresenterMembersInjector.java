/*
 * Static helpers that each assign one field of SupplierProductListPresenter: the app manager, the
 * product manager and the user session. All three must run before the presenter's load or save
 * methods, which read these fields without null checks.
 */
package com.cytatix.operator.biz.supplier.product;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class SupplierProductListPresenterMembersInjector implements MembersInjector {

  public static void injectProductService(SupplierProductListPresenter instance,
      AppManager productService) {
    instance.productService = productService;
  }

  public static void injectDataManager(SupplierProductListPresenter instance,
      ProductManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectSettingsManager(SupplierProductListPresenter instance,
      UserSession settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
