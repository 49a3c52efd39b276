/*
 * Sets dataManager on an existing CopyProductListPresenter; showProductDetail dereferences it, so
 * this must run first.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class CopyProductListPresenterMembersInjector implements
    MembersInjector<CopyProductListPresenter> {

  public static void injectDataManager(CopyProductListPresenter instance,
      AppManager dataManager) {
    instance.dataManager = dataManager;
  }
}
