/*
 * Entry point the fragment component uses to inject a DeliveryListFragment.
 */
package com.cytatix.operator.biz.delivery;

public interface DeliveryListFragmentInjector {
  void inject(DeliveryListFragment fragment);
}
