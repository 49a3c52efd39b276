package com.cytatix.operator.biz.customer.edit;

/**
 * The base class casts the object from generatedComponent() to this type, so the component must implement it.
 */
public interface AddCustomerActivityInjector {

    // AddCustomerActivity注入接口声明
    void injectAddCustomer(AddCustomerActivity activity);
}
