/*
 * Static setters that assign the presenter and product manager fields of a
 * SupplierProductListFragment. Each one only stores the instance it is given.
 */
package com.cytatix.operator.biz.supplier.product;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class SupplierProductListFragmentMembersInjector implements MembersInjector {

  public static void injectPresenter(SupplierProductListFragment instance,
      SupplierProductListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(SupplierProductListFragment instance,
      ProductManager dataManager) {
    instance.productManager = dataManager;
  }
}
