/*
 * Callbacks the presenter uses to show a loaded flow, a load failure, the outcomes of delete,
 * print and update, and the sub flow type list.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;

import com.cytatix.operator.pojo.PayType;

import java.util.List;

public interface FlowDetailView extends BaseView {
    void showFinanceFlow(FinanceFlow financeFlow);

    void showLoadFailed();

    void showDeleteSuccess();

    void showPrintInfo(FlowPrintInfo printInfo);

    void showUpdateSuccess();

    void showSubFlowTypes(List<PayType> subFlowTypes);
}
