/*
 * Declares the one call that field-injects a CustomerSettingActivity from the component.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

public interface CustomerSettingInjector {
    void injectCustomerSettingActivity(CustomerSettingActivity activity);
}
