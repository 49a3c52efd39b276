/*
 * Callbacks that OfflineCustomerPresenterImpl uses to update the list screen, implemented by
 * OfflineCustomerListFragment.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Customer;

import java.util.List;

interface OfflineCustomerListView extends BaseView {
    void refreshCurrentCustomer();

    void showCustomers(List customers);

    void onCustomerChanged(Customer customer);
}
