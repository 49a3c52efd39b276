/*
 * The activity component must implement this, because DeliDeliveryOrderDetailBaseActivity casts
 * its component to it.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

public interface DeliDeliveryOrderDetailInjector {
  void injectActivity(DeliDeliveryOrderDetailActivity activity);

}
