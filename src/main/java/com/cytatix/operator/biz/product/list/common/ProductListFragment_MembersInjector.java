package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

/**
 * Each static method assigns one field straight onto the fragment, so the target fields cannot be
 * private. The method names do not match the fields; the parameter type shows which field is set.
 */
public abstract class ProductListFragment_MembersInjector implements MembersInjector {

  public static void injectProductSettingsManager(ProductListFragment fragment, CorporationManager corporationManager) {
    fragment.corporationManager = corporationManager;
  }

  public static void injectProductSortManager(ProductListFragment fragment, DataManager2 dataManager) {
    fragment.dataManager = dataManager;
  }

  public static void injectProductListPresenter(ProductListFragment fragment, ProductListPresenter productListPresenter) {
    fragment.productListPresenter = productListPresenter;
  }

  public static void injectProductDataManager(ProductListFragment fragment, PrintManager printManager) {
    fragment.printManager = printManager;
  }

  public static void injectProductOrderManager(ProductListFragment fragment, ProductManager productManager) {
    fragment.productManager = productManager;
  }

  public static void injectShoppingCartManager(ProductListFragment fragment, SessionManager sessionManager) {
    fragment.sessionManager = sessionManager;
  }

  public static void injectProductUiHelper(ProductListFragment fragment, ModuleFlagChecker moduleFlagChecker) {
    fragment.moduleFlagChecker = moduleFlagChecker;
  }
}
