/*
 * Supplies a static setter that assigns a ReceiptManager to FinanceTemplateActivity's dataManager
 * field as given.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class FinanceTemplateMembersInjector implements MembersInjector<FinanceTemplateActivity> {
  public static void injectDataManager(FinanceTemplateActivity paramFinanceTemplateActivity,
      ReceiptManager printManager) {
    paramFinanceTemplateActivity.dataManager = printManager;
  }
}
