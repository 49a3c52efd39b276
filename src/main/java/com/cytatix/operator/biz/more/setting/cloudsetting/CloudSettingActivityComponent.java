/*
 * Injection entry point that CloudSettingActivityBase calls for CloudSettingActivity.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

public interface CloudSettingActivityComponent {

    // 注入 CloudSettingActivity
    void injectCloudSettingActivity(CloudSettingActivity activity);
}
