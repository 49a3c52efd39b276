/*
 * Injection entry point that HiltChooseMergeCustomerActivity casts its component to.
 */
package com.cytatix.operator.biz.customer.merge;

public interface ChooseMergeCustomerActivityInjector {
  void inject(ChooseMergeCustomerActivity activity);
}
