/*
 * Declares the one call that fills a CurrencySettingActivity's injected fields.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

public interface CurrencySettingActivityInjector {
    void injectCurrencySettingActivity(CurrencySettingActivity activity);
}
