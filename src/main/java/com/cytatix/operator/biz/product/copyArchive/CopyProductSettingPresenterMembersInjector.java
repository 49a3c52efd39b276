package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.DataManager2;

import dagger.MembersInjector;

public abstract class CopyProductSettingPresenterMembersInjector implements
    MembersInjector<CopyProductSettingPresenter> {

  /**
   * Must run before any presenter method that reads dataManager.
   */
  public static void injectDataManager(CopyProductSettingPresenter instance,
      DataManager2 dataManager) {
    instance.dataManager = dataManager;
  }
}
