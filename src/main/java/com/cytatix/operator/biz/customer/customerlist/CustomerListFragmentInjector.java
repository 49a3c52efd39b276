/*
 * Component entry point that fills a CustomerListFragment's injected members.
 */
package com.cytatix.operator.biz.customer.customerlist;

public interface CustomerListFragmentInjector {
  void injectFragment(CustomerListFragment paramCustomerListFragment);
}
