package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.DataManager2;

import dagger.MembersInjector;

public abstract class CopyProductListPresenterMembersInjector implements
    MembersInjector<CopyProductListPresenter> {

  /**
   * Must run before showProductDetail, which reads dataManager.
   */
  public static void injectDataManager(CopyProductListPresenter instance,
      DataManager2 dataManager) {
    instance.dataManager = dataManager;
  }
}
