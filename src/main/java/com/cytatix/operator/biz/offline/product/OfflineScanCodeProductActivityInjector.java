/*
 * Declares the one call that fills an OfflineScanCodeProductActivity's injected fields.
 */
package com.cytatix.operator.biz.offline.product;

public interface OfflineScanCodeProductActivityInjector {
  void inject(OfflineScanCodeProductActivity offlineScanCodeProductActivity);
}
