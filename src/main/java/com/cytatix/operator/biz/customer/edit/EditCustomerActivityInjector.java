package com.cytatix.operator.biz.customer.edit;

/**
 * EditCustomerActivityBase casts the object from generatedComponent() to this type, so the component must
 * implement it.
 */
public interface EditCustomerActivityInjector {

    // EditCustomerActivity注入接口声明
    void injectEditCustomer(EditCustomerActivity activity);
}
