package com.cytatix.operator.biz.customer.financeflow;

public abstract class FinanceFlowModule {
    /**
     * Static hook taking a FlowPage; its body is empty.
     */
    public static void bindPresenter(FinanceFlowActivity.FlowPage presenter) {
    }
}
