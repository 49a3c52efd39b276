/*
 * Holds static helpers that write already-resolved dependencies into StockScanSettingActivity's
 * package-visible fields, one dependency per method. The class is abstract and never instantiated,
 * so callers use the methods directly.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingPresenter;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class StockScanSettingMembersInjector implements MembersInjector<StockScanSettingActivity> {
  public static void injectManager(StockScanSettingActivity instance, BasicDataManager manager) {
    // The BasicDataManager is stored in the field named corporationManager.
    instance.corporationManager = manager;
  }

  public static void injectPresenter(StockScanSettingActivity instance,
      StockScanSettingPresenter presenter) {
    instance.stockScanSettingPresenter = presenter;
  }
}
