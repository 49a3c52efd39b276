/*
 * Component-side hook that Hilt_SettingActivity.inject() casts to and calls.
 */
package com.cytatix.operator.biz.more.setting;

import com.cytatix.operator.biz.more.setting.SettingActivity;

public interface SettingActivityEntryPoint {
    void injectSettingActivity(SettingActivity settingActivity);
}
