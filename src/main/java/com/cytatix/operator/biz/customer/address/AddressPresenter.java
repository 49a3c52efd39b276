/*
 * Operations the address screen asks of its presenter: load a customer, check before adding, save
 * an address and delete one.
 */
package com.cytatix.operator.biz.customer.address;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.Customer;

public interface AddressPresenter extends LifecycleListener {
    void deleteAddress(long customerId, long addressId);

    void addOrUpdateCustomerAddress(Customer.Address address);

    /**
     * 检查客户能否新增地址
     */
    void clearAddresses(long customerId);

    void loadCustomer(long customerId);
}
