package com.cytatix.operator.biz.more.fund.addflow;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

public interface AddFlowView extends BaseView {
    /**
     * showClients receives the flow types of the chosen direction, showSuppliers the pay types.
     */
    void showClients(List<CustomFlowType> clients);

    void showSuppliers(List<PayType> suppliers);

    void showLoading();

    void dismissAllocationDialog();
}
