/*
 * Component entry point that fills the injected members of an OfflineCustomerDetailActivity.
 */
package com.cytatix.operator.biz.offline.customer;

public interface OfflineCustomerDetailInjector {
  void injectDetailActivity(OfflineCustomerDetailActivity detailActivity);
}
