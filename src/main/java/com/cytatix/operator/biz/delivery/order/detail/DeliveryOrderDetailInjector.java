/*
 * Declares a single method that injects a DeliveryOrderDetailActivity's dependencies.
 */
package com.cytatix.operator.biz.delivery.order.detail;

public interface DeliveryOrderDetailInjector {
    void inject(DeliveryOrderDetailActivity deliveryOrderDetailActivity);
}
