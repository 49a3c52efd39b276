package com.cytatix.operator.biz.more.fund.addflow.select;

import com.cytatix.operator.base.BaseView;

import java.util.List;

public interface TargetClientView extends BaseView {
    /**
     * The raw List carries no element type. isInitiative is passed along with each list.
     */
    void showCustomers(List customers, boolean isInitiative);

    void showSupplierList(List suppliers, boolean isInitiative);
}
