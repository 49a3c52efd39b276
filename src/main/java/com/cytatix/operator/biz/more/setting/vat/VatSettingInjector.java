package com.cytatix.operator.biz.more.setting.vat;

import com.cytatix.operator.biz.more.setting.vat.VatSettingActivity;

/**
 * inject() casts the activity component to this type, so that component must implement it.
 */
public interface VatSettingInjector {
  void injectActivity(VatSettingActivity activity);
}
