/*
 * Declares the single injection entry point that fills a CustomerAddressActivity's dependencies.
 */
package com.cytatix.operator.biz.customer.address;

public interface ActivityInjector {
  void inject(CustomerAddressActivity activity);
}
