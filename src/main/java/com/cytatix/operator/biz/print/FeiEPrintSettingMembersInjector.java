package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

public abstract class FeiEPrintSettingMembersInjector implements MembersInjector<FeiEPrintSettingActivity> {
  /**
   * Assigns the field directly, so printDataManager must stay visible to this package.
   */
  public static void injectPrintDataManager(FeiEPrintSettingActivity paramFeiEPrintSettingActivity,
      PrintManager printManager) {
    paramFeiEPrintSettingActivity.printDataManager = printManager;
  }
}
