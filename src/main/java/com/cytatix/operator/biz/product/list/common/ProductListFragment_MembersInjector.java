/*
 * Provides static setters that each assign one dependency to a field of a ProductListFragment, so
 * those fields must be reachable from this package. The class is abstract and has only static
 * methods, so callers use it without an instance.
 */
package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class ProductListFragment_MembersInjector implements MembersInjector {

  /**
   * Each setter stores its argument unchanged into the field named in its body, here
   * filterConfigManager, with no null check.
   */
  public static void injectProductSettingsManager(ProductListFragment fragment, BasicDataManager corporationManager) {
    fragment.filterConfigManager = corporationManager;
  }

  public static void injectProductSortManager(ProductListFragment fragment, AppManager dataManager) {
    fragment.accountManager = dataManager;
  }

  public static void injectProductListPresenter(ProductListFragment fragment, ProductListPresenter productListPresenter) {
    fragment.productPresenter = productListPresenter;
  }

  public static void injectProductDataManager(ProductListFragment fragment, ReceiptManager printManager) {
    fragment.settingManager = printManager;
  }

  public static void injectProductOrderManager(ProductListFragment fragment, UserSession productManager) {
    fragment.staffManager = productManager;
  }

  public static void injectShoppingCartManager(ProductListFragment fragment, ProductManager sessionManager) {
    fragment.sessionManager = sessionManager;
  }

  public static void injectProductUiHelper(ProductListFragment fragment, ModuleFlagChecker moduleFlagChecker) {
    fragment.permissionManager = moduleFlagChecker;
  }
}
