/*
 * Declares the one call that fills an OfflineProductMultipleSelectFragment's injected fields.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

public interface OfflineProductMultipleSelectFragmentInjector {
  void inject(OfflineProductMultipleSelectFragment offlineProductMultipleSelectFragment);
}
