package com.cytatix.operator.biz.product.create.comboSetting;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class ComboProductPresenterMembersInjector implements MembersInjector {

  public static void injectSettingManager(ComboProductPresenterImpl comboProductPresenterImpl,
      DataManager2 settingManager) {
    comboProductPresenterImpl.settingManager = settingManager;
  }

  public static void injectDataHelper(ComboProductPresenterImpl comboProductPresenterImpl,
      ModuleFlagChecker dataHelper) {
    comboProductPresenterImpl.dataHelper = dataHelper;
  }
}
