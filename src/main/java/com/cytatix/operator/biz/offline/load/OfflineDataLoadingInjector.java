/*
 * Contract the Hilt component implements to write injected fields into the loading activity.
 */
package com.cytatix.operator.biz.offline.load;

public interface OfflineDataLoadingInjector {
  void injectActivity(OfflineDataLoadingActivity offlineDataLoadingActivity);
}
