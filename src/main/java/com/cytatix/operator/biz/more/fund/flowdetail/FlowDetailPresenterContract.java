/*
 * Requests the flow detail screen makes of its presenter. Each takes a business id, except the sub
 * flow type load (no argument) and the update (a request body).
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;

public interface FlowDetailPresenterContract extends LifecycleListener {
    void loadSubFlowTypes();

    void updateFinance(UpdateFinanceReq req);

    void loadFinanceFlow(String businessId);

    void deleteFlowAndReload(String businessId);

    void deleteFlow(String businessId);

    void printFlow(String businessId);
}
