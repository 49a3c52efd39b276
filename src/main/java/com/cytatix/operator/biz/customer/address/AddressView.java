/*
 * Callbacks the presenter uses to open the add dialog, report a saved address and deliver a loaded
 * customer.
 */
package com.cytatix.operator.biz.customer.address;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Customer;

public interface AddressView extends BaseView {
    void showAddAddressDialog();

    void onAddressUpdated(Customer.Address address);

    void onCustomerLoaded(Customer customer, boolean updateCache);
}
