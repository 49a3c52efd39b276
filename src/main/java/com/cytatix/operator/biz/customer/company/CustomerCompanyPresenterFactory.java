/*
 * Provides presenters for injection; get and newInstance both build a fresh
 * CustomerCompanyPresenterImpl on every call and never cache one.
 */
package com.cytatix.operator.biz.customer.company;

import dagger.internal.Factory;

public final class CustomerCompanyPresenterFactory implements Factory<CustomerCompanyPresenterImpl> {
  @Override
  public CustomerCompanyPresenterImpl get() {
    return newInstance();
  }
  
  public static CustomerCompanyPresenterImpl newInstance() {
    return new CustomerCompanyPresenterImpl();
  }
}
