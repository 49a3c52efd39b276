/*
 * Callbacks through which the presenter updates the finance-flow screen: debt and payment summary
 * totals with a count, each page of flows with a has-more flag, and hiding the loading state.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.FinanceFlow;

import java.util.List;

public interface SupplierFinanceFlowView extends BaseView {

    void showSummary(double beginDebt, double endDebt, double timeDebt, double duringPaid, double duringPay, int total);

    void hideLoading();

    void showFlows(List<FinanceFlow> flows, boolean hasMore);

}
