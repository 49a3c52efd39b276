/*
 * Static helpers that assign the presenter and the BasicDataManager directly into a
 * CustomerListFragment's fields. Each assignment is independent of the other, so the order in
 * which they are called does not matter.
 */
package com.cytatix.operator.biz.customer.customerlist;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class CustomerListFragmentMembersInjector implements MembersInjector {
  public static void injectPresenter(CustomerListFragment fragment, CustomerListPresenter presenter) {
    fragment.customerListPresenter = presenter;
  }
  
  public static void injectCustomerManager(CustomerListFragment fragment, BasicDataManager basicDataManager) {
    fragment.customerManager = basicDataManager;
  }
}
