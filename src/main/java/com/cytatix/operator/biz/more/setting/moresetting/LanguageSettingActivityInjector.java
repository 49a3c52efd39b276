/*
 * Declares the one call that supplies a LanguageSettingActivity's injected dependencies.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

public interface LanguageSettingActivityInjector {
    void injectLanguageSettingActivity(LanguageSettingActivity activity);
}
