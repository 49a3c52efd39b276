/*
 * Static helper that builds a presenter with its no-argument constructor, leaving customerManager
 * unset.
 */
package com.cytatix.operator.biz.customer.customerlist;

import dagger.internal.Factory;

public abstract class CustomerListPresenterFactory implements Factory<CustomerListPresenter> {
  public static CustomerListPresenter newCustomerListPresenter() {
    return new CustomerListPresenter();
  }
}
