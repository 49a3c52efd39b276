/*
 * Declares the one injection entry point for MergeDeliveryTaskActivity.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

public interface MergeDeliveryTaskActivityInjector {

  void injectActivity(MergeDeliveryTaskActivity mergeDeliveryTaskActivity);
}
