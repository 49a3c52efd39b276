/*
 * Sets dataManager on an existing CopyProductSettingPresenter; this must happen before showSetting
 * or hideLoading runs.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class CopyProductSettingPresenterMembersInjector implements
    MembersInjector<CopyProductSettingPresenter> {

  public static void injectDataManager(CopyProductSettingPresenter instance,
      AppManager dataManager) {
    instance.dataManager = dataManager;
  }
}
