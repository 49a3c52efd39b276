/*
 * Declares the single hook through which ProductRecordActivity receives its Hilt dependencies.
 */
package com.cytatix.operator.biz.customer.productrecord;

public interface ProductRecordActivityInjector {
  void injectActivity(ProductRecordActivity productRecordActivity);
}
