package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

public abstract class FinanceTemplateMembersInjector implements MembersInjector<FinanceTemplateActivity> {
  /**
   * Assigns the field directly, so dataManager must stay visible to this package.
   */
  public static void injectDataManager(FinanceTemplateActivity paramFinanceTemplateActivity,
      PrintManager printManager) {
    paramFinanceTemplateActivity.dataManager = printManager;
  }
}
