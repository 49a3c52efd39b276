/*
 * Holds a static setter that puts the supplied ReceiptManager into FeiEPrintSettingActivity's
 * printDataManager field, unchecked.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class FeiEPrintSettingMembersInjector implements MembersInjector<FeiEPrintSettingActivity> {
  public static void injectPrintDataManager(FeiEPrintSettingActivity paramFeiEPrintSettingActivity,
      ReceiptManager printManager) {
    paramFeiEPrintSettingActivity.printDataManager = printManager;
  }
}
