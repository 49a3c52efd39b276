/*
 * Static setters that Dagger calls to assign a ProductListActivity's injected fields; each one
 * writes the field directly, so those fields cannot be private.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

public abstract class ProductListActivityMembersInjector implements MembersInjector<ProductListActivity> {
  public static void injectManager(ProductListActivity instance, BasicDataManager manager) {
    instance.productManager = manager;
  }

  public static void injectPresenter(ProductListActivity instance, ProductListPresenterImpl presenter) {
    instance.productListPresenter = presenter;
  }
}
