/*
 * Component contract that injectActivity casts to when filling SaleSettingActivity's @Inject
 * fields.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

public interface SaleSettingGeneratedInjector {
    void inject(SaleSettingActivity activity);
}
