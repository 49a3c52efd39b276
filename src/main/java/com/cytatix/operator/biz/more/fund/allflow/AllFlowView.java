/*
 * Callbacks the all-flow screen receives: a page of flows with hasNext, the count and income and
 * expense totals, pay-type filter options with an open flag, custom flow types, and the end of a
 * refresh.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.widget.filter.FilterItem;

import java.util.List;

public interface AllFlowView extends BaseView {
    void onFlowsLoaded(List<FinanceFlow> list, boolean hasNext, boolean needOpenDetail);

    void showSummary(int count,Double totalIncome, Double totalExpense);

    void onFilterOptionsLoaded(List<PayType> list, boolean needOpenFilter);

    void onFlowTypesLoaded(List<CustomFlowType> list);

    void finishRefresh();
}
