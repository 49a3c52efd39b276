/*
 * View contract that receives lists of customers or suppliers to show, each paired with an
 * isInitiative flag.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.SupplierListBean;

import java.util.List;

public interface TargetClientView extends BaseView {
    /**
     * isInitiative is passed along with each list.
     */
    void showCustomers(List<Customer> customers, boolean isInitiative);

    /**
     * Counterpart of showCustomers for supplier rows, typed as SupplierListBean.
     */
    void showSuppliers(List<SupplierListBean> suppliers, boolean isInitiative);
}
