/*
 * Contract the Hilt component implements to write injected fields into the order list fragment.
 */
package com.cytatix.operator.biz.offline.order;

public interface OfflineOrderListInjector {
  void injectFragment(OfflineOrderListFragment orderListFragment);
}
