/*
 * Actions the list screen asks of its presenter: search customers, which the fragment first calls
 * with null, and select one for the current offline cart.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.Customer;

interface OfflineCustomerPresenter extends LifecycleListener {
    /**
     * 选择客户
     *
     * @param customer 要选择的客户
     */
    void selectCustomer(Customer customer);

    void searchCustomers(String search);
}
