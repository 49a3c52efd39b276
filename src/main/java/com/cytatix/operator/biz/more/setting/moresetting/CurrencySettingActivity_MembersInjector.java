/*
 * Holds one static setter that writes a BasicDataManager into CurrencySettingActivity's
 * settingManager field, which must therefore be visible within this package.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

public abstract class CurrencySettingActivity_MembersInjector implements MembersInjector<CurrencySettingActivity> {
  public static void injectSettingManager(CurrencySettingActivity instance,
      BasicDataManager messageManager) {
    instance.settingManager = messageManager;
  }
}
