package com.cytatix.operator.biz.more.setting.vat;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public abstract class VatSettingActivityMembersInjector implements MembersInjector<VatSettingActivity> {
  /**
   * The field is assigned directly, so manager must stay non-private in VatSettingActivity.
   */
  public static void injectManager(VatSettingActivity instance, CorporationManager manager) {
    instance.manager = manager;
  }
}
