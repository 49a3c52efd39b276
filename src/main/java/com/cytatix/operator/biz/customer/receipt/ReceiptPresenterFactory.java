/*
 * Dagger factory that builds a new CustomerRechargePresenter on each get(), with no dependencies
 * to pass in.
 */
package com.cytatix.operator.biz.customer.receipt;

import dagger.internal.Factory;

public final class ReceiptPresenterFactory implements Factory<CustomerRechargePresenter> {
  @Override
  public CustomerRechargePresenter get() {
    return newInstance();
  }

  public static CustomerRechargePresenter newInstance() {
    return new CustomerRechargePresenter();
  }
}
