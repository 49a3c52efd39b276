/*
 * Sets customerManager directly on a presenter instance; the presenter's page, summary and action
 * methods use this field, so it must be set before they run.
 */
package com.cytatix.operator.biz.customer.customerlist;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class CustomerListPresenterMembersInjector implements MembersInjector<CustomerListPresenter> {

  public static void injectCustomerManager(CustomerListPresenter instance,
      BasicDataManager customerManager) {
    instance.customerManager = customerManager;
  }
}
