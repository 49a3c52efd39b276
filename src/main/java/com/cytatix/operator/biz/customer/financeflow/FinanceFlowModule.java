package com.cytatix.operator.biz.customer.financeflow;

import com.cytatix.operator.biz.more.fund.FlowPage;

public abstract class FinanceFlowModule {
    /**
     * Static hook taking a FlowPage; its body is empty.
     */
    public static void bindPresenter(FlowPage presenter) {
    }
}
