package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

/**
 * Static setters for LabelPrintSettingActivity. Each one writes the field named in its body, not
 * its parameter's name.
 */
public abstract class LabelPrintSettingActivity_MembersInjector implements MembersInjector<LabelPrintSettingActivity> {
  public static void injectStockManager(LabelPrintSettingActivity instance,
      CorporationManager stockManager) {
    instance.corporationManager = stockManager;
  }

  public static void injectPrintManager(LabelPrintSettingActivity instance,
      PrintManager printSettingManager) {
    instance.printSettingManager = printSettingManager;
  }
}
