/*
 * Static setter Dagger uses to put an AppManager into a ProductListPresenterImpl's manager field
 * after construction.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class ProductListPresenterImplMembersInjector implements MembersInjector<ProductListPresenterImpl> {
  public static void injectManager(ProductListPresenterImpl instance, AppManager manager) {
    instance.manager = manager;
  }
}
