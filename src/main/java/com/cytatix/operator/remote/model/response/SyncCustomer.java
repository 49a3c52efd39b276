package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Customer;

/**
 * A customer row of the offline sync: the whole customer, kept as JSON and read back as a
 * Customer; its sync status is customerEntity.sysStatus.
 */
public class SyncCustomer extends Customer {
}
