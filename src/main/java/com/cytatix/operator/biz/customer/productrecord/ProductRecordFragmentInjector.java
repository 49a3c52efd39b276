/*
 * Declares the single hook that injects ProductRecordFragment's dependencies.
 */
package com.cytatix.operator.biz.customer.productrecord;

public interface ProductRecordFragmentInjector {
  void injectFragment(ProductRecordFragment productRecordFragment);
}
