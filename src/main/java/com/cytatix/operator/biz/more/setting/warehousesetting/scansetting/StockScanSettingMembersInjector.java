package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * These static setters assign the fields directly, so manager and presenter must stay non-private
 * in this package.
 */
public abstract class StockScanSettingMembersInjector implements MembersInjector {
  public static void injectManager(StockScanSettingActivity instance, CorporationManager manager) {
    instance.manager = manager;
  }

  public static void injectPresenter(StockScanSettingActivity instance,
      StockScanSettingPresenter presenter) {
    instance.presenter = presenter;
  }
}
