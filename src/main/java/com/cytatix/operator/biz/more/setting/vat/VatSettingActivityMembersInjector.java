package com.cytatix.operator.biz.more.setting.vat;

import com.cytatix.operator.biz.more.setting.vat.VatSettingActivity;
import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

public abstract class VatSettingActivityMembersInjector implements MembersInjector<VatSettingActivity> {
  /**
   * The field is assigned directly, so manager must stay non-private in VatSettingActivity.
   */
  public static void injectManager(VatSettingActivity instance, BasicDataManager manager) {
    instance.corporationManager = manager;
  }
}
