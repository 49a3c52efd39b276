/*
 * Hilt component contract that fills an IncomeFlowFragment's injected fields.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

public interface FragmentInjector {
    void inject(IncomeFlowFragment fragment);
}
