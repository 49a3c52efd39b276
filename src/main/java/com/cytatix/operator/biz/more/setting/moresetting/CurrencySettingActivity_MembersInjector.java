package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public abstract class CurrencySettingActivity_MembersInjector implements MembersInjector<CurrencySettingActivity> {
  /**
   * Assigns the field directly, so settingManager must not be private.
   */
  public static void injectSettingManager(CurrencySettingActivity instance,
      CorporationManager messageManager) {
    instance.settingManager = messageManager;
  }
}
