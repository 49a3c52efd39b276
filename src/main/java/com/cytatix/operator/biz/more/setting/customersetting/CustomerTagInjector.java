/*
 * Declares the one call that field-injects a CustomerTagActivity from the component.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

public interface CustomerTagInjector {
    void injectCustomerTagActivity(CustomerTagActivity activity);
}
