package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.DataManager2;

import dagger.MembersInjector;

public abstract class CopyProductCategoryPresenterMembersInjector implements
    MembersInjector<CopyProductCategoryPresenter> {

  public static void injectDataManager(CopyProductCategoryPresenter instance,
      DataManager2 dataManager) {
    instance.dataManager = dataManager;
  }
}
