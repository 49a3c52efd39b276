/*
 * Declares the single hook that fills in a CustomerRechargeActivity's injected members.
 */
package com.cytatix.operator.biz.customer.receipt;

public interface CustomerRechargeInjector {
    void injectActivity(CustomerRechargeActivity customerRechargeActivity);
}
