/*
 * Declares the single method through which the activity component injects a
 * ProductSettingActivity.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

public interface ProductSettingActivityInjector {
    void inject(ProductSettingActivity productSettingActivity);
}
