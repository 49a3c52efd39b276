package com.cytatix.operator.biz.offline.orderPlacing;

/**
 * BaseHiltActivity casts generatedComponent() to this type to inject the activity.
 */
public interface OfflineOrderPlacingActivityInjector {

  void injectActivity(OfflineOrderPlacingActivity activity);
}
