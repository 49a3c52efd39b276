/*
 * Declares the single call by which the generated component injects a CustomerListFragment.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer;

public interface CustomerListFragmentInjector {
    void injectCustomerListFragment(CustomerListFragment customerListFragment);
}
