/*
 * Declares a single hook that injects dependencies into a FinanceFlowActivity.
 */
package com.cytatix.operator.biz.customer.financeflow;

public interface FinanceFlowActivityInjector {
    void inject(FinanceFlowActivity financeFlowActivity);
}
