package com.cytatix.operator.biz.offline.order.detail;

/**
 * Component contract that sets the injected fields of OfflineOrderDetailActivity.
 */
public interface OfflineOrderDetailActivityInjector {
  void injectActivity(OfflineOrderDetailActivity activity);
}
