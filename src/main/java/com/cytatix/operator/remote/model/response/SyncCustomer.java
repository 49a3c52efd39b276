package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Customer.CustomerInfo;

public class SyncCustomer {
    public Customer.CustomerInfo customerEntity;
}
