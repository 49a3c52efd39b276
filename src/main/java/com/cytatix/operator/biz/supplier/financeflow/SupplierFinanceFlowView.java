package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.FinanceFlow;

import java.util.List;

/**
 * Callbacks the presenter uses to push summary totals, flow pages and loading state to the screen.
 */
public interface SupplierFinanceFlowView extends BaseView {

    void showSummary(double amount1, double amount2, double amount3, double amount4, double amount5, int count);

    void hideLoading();

    void showFlows(List<FinanceFlow> flows, boolean hasMore);

}
