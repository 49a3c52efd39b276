/*
 * Entry point that SpecDeliveryOperationActivityBase casts its component to in order to inject the
 * activity.
 */
package com.cytatix.operator.biz.delivery.operation;

public interface SpecDeliveryOperationInjector {
  void injectSpecActivity(SpecDeliveryOperationActivity activity);
}
