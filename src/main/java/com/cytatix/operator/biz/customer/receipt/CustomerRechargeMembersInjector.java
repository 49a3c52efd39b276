/*
 * Provides a static helper that sets a CustomerRechargeActivity's presenter field, for use as a
 * Dagger members injector for that activity.
 */
package com.cytatix.operator.biz.customer.receipt;

import dagger.MembersInjector;

public abstract class CustomerRechargeMembersInjector implements MembersInjector<CustomerRechargeActivity> {
    public static void injectPresenter(CustomerRechargeActivity customerRechargeActivity, CustomerRechargePresenter presenter) {
        customerRechargeActivity.presenter = presenter;
    }
}
