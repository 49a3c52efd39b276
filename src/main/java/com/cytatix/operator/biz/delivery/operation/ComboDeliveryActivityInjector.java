/*
 * Contract for injecting dependencies into an existing ComboDeliveryOperationActivity instance.
 */
package com.cytatix.operator.biz.delivery.operation;

/**
 * 为 ComboDeliveryOperationActivity 注入依赖
 */
public interface ComboDeliveryActivityInjector {
    void inject(ComboDeliveryOperationActivity activity);
}
