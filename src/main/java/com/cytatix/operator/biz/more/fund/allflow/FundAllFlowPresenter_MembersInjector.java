/*
 * Assigns FundAllFlowPresenter's two injected manager fields from outside the class, which works
 * because they are package-private and this class shares their package. Both must be set before
 * loadFilters, setFilterLoading or loadFlows run.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;

public abstract class FundAllFlowPresenter_MembersInjector implements MembersInjector<FundAllFlowPresenter> {
  public static void injectFundManager(FundAllFlowPresenter instance, BasicDataManager fundManager) {
    instance.fundManager = fundManager;
  }

  public static void injectOrderManager(FundAllFlowPresenter instance,
      FinanceManager orderManager) {
    instance.orderManager = orderManager;
  }
}
