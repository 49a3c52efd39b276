/*
 * Injection hook: HiltCustomerFragment casts its generated component to this to inject a
 * MainCustomersFragment.
 */
package com.cytatix.operator.biz.customer;

public interface CustomerFragmentEntryPoint {
    void injectFragment(MainCustomersFragment mainCustomersFragment);
}
