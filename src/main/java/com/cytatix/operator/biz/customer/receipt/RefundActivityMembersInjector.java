/*
 * Sets a CustomerRefundActivity's presenter field directly, which works because that field is
 * reachable from this package.
 */
package com.cytatix.operator.biz.customer.receipt;

import dagger.MembersInjector;

public abstract class RefundActivityMembersInjector implements MembersInjector<CustomerRefundActivity> {
  public static void injectPresenter(CustomerRefundActivity instance, RefundPresenter presenter) {
    instance.presenter = presenter;
  }
}
