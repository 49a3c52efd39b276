package com.cytatix.operator.biz.customer.financeflow;

public abstract class FinanceFlowModule {
    /**
     * Static hook taking the shown flow page; its body is empty.
     */
    public static void bindPresenter(FinanceFlowActivity.FinanceFlowPresenter presenter) {
    }
}
