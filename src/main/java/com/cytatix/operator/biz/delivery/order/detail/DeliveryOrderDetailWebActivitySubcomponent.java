/*
 * Declares how a DeliveryOrderDetailWebActivity instance receives its injected members.
 */
package com.cytatix.operator.biz.delivery.order.detail;

public interface DeliveryOrderDetailWebActivitySubcomponent {
  void injectDeliveryOrderDetailWebActivity(DeliveryOrderDetailWebActivity activity);
}
