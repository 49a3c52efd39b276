/*
 * Presenter contract for the finance-flow screen: paged loading of flows for a request with a
 * refresh flag, plus the option lists for sort order, date range and flow type.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.DatePickerUtil;

import java.util.List;

public interface SupplierFinanceFlowPresenter extends LifecycleListener {

    /**
     * The refresh flag and the request together select which page of flows is loaded.
     */
    void requestFlowPage(boolean refresh, FinanceFlowPageRequest financeFlowPageRequest);

    List<ListSelectBean> getSortOptions();

    List<DatePickerUtil.DateRangeItem> getDateOptions();

    List<ListSelectBean> getFlowTypeOptions();

    /**
     * Drops the loads in flight before the flow type is switched.
     */
    void reload();

}
