package com.cytatix.operator.biz.more.setting;

public interface SettingActivityEntryPoint {
    void injectSettingActivity(SettingActivity settingActivity);
}
