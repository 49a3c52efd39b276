/*
 * Static injection helpers that assign the AppManager and ModuleFlagChecker into
 * ComboProductPresenterImpl's package-visible fields. Each helper writes its field directly and
 * does not check the given value.
 */
package com.cytatix.operator.biz.product.create.comboSetting;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class ComboProductPresenterMembersInjector implements MembersInjector {

  public static void injectSettingManager(ComboProductPresenterImpl comboProductPresenterImpl,
      AppManager settingManager) {
    comboProductPresenterImpl.settingManager = settingManager;
  }

  public static void injectDataHelper(ComboProductPresenterImpl comboProductPresenterImpl,
      ModuleFlagChecker dataHelper) {
    comboProductPresenterImpl.dataHelper = dataHelper;
  }
}
