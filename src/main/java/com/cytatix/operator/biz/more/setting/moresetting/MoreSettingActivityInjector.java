/*
 * Declares the single call that injects a MoreSettingActivity's dependencies.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

public interface MoreSettingActivityInjector {
    void injectMoreSettingActivity(MoreSettingActivity activity);
}
