/*
 * Contract for injecting dependencies into an existing DeliveryOperationActivity instance.
 */
package com.cytatix.operator.biz.delivery.operation;

/**
 * 为 DeliveryOperationActivity 注入依赖
 */
public interface DeliveryActivityInjector {
    void inject(DeliveryOperationActivity activity);
}
