/*
 * Static helpers that assign a BasicDataManager to an IncomeFlowPresenter's storeManager field and
 * a FinanceManager to its financeService field, writing each field directly with no checks.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;

public abstract class IncomeFlowMembersInjector implements MembersInjector {

  public static void injectStoreManager(final IncomeFlowPresenter instance, BasicDataManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectFinanceService(final IncomeFlowPresenter instance, FinanceManager financeService) {
    instance.financeService = financeService;
  }
}
