/*
 * Sets the presenter's two manager fields directly, which needs the same package as their
 * package-private declarations. These setters fill in what the empty constructor leaves null.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;

public abstract class FlowDetailPresenter_MembersInjector implements MembersInjector {

    public static void injectFlowTypeManager(FlowDetailPresenter presenter, BasicDataManager flowTypeManager) {
        presenter.flowTypeManager = flowTypeManager;
    }

    public static void injectFinanceService(FlowDetailPresenter presenter, FinanceManager financeService) {
        presenter.financeService = financeService;
    }
}
