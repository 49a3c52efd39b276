/*
 * Injection entry point a generated component uses to fill EditCustomerCompanyActivity.
 */
package com.cytatix.operator.biz.customer.company;

public interface EditCustomerCompanyInjector {
    void injectEditCustomerCompany(EditCustomerCompanyActivity instance);
}
