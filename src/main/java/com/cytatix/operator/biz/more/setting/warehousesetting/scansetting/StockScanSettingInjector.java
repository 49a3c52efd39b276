/*
 * Declares the single method the activity component implements to fill StockScanSettingActivity's
 * injected fields.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;

public interface StockScanSettingInjector {
  void injectActivity(StockScanSettingActivity activity);
}
