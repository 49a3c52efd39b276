/*
 * Static setters that put a BasicDataManager into LabelPrintSettingActivity's corporationManager
 * field and a ReceiptManager into its printSettingManager field.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class LabelPrintSettingActivity_MembersInjector implements MembersInjector<LabelPrintSettingActivity> {
  public static void injectStockManager(LabelPrintSettingActivity instance,
      BasicDataManager stockManager) {
    // The method is named for a stock manager, but the value lands in corporationManager.
    instance.corporationManager = stockManager;
  }

  public static void injectPrintManager(LabelPrintSettingActivity instance,
      ReceiptManager printSettingManager) {
    instance.printSettingManager = printSettingManager;
  }
}
