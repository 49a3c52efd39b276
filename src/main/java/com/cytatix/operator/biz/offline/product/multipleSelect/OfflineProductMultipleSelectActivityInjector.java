/*
 * Declares the one call that fills an OfflineProductMultipleSelectActivity's injected fields.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

public interface OfflineProductMultipleSelectActivityInjector {
  void inject(OfflineProductMultipleSelectActivity offlineProductMultipleSelectActivity);
}
