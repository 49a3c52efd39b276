/*
 * Sets dataManager on an existing CopyProductCategoryPresenter; this must happen before any
 * presenter method runs, since each one dereferences that field.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class CopyProductCategoryPresenterMembersInjector implements
    MembersInjector<CopyProductCategoryPresenter> {

  public static void injectDataManager(CopyProductCategoryPresenter instance,
      AppManager dataManager) {
    instance.dataManager = dataManager;
  }
}
