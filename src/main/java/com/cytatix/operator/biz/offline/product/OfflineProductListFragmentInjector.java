/*
 * Declares the one call that fills an OfflineProductListFragment's injected fields.
 */
package com.cytatix.operator.biz.offline.product;

public interface OfflineProductListFragmentInjector {
  void inject(OfflineProductListFragment offlineProductListFragment);
}
