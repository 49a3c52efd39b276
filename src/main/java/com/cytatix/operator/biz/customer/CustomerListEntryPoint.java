/*
 * Injection hook: HiltCustomerListActivity casts its generated component to this to inject a
 * CustomerListActivity.
 */
package com.cytatix.operator.biz.customer;

public interface CustomerListEntryPoint {
    void injectCustomerListActivity(CustomerListActivity customerListActivity);
}
