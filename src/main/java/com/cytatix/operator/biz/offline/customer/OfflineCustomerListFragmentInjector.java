/*
 * Component entry point that fills an OfflineCustomerListFragment; InjectableCustomerListFragment
 * calls it once on attach.
 */
package com.cytatix.operator.biz.offline.customer;

public interface OfflineCustomerListFragmentInjector {
  void injectFragment(OfflineCustomerListFragment fragment);
}
