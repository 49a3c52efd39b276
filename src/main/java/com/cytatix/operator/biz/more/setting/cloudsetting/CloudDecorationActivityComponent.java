/*
 * Injection entry point that CloudDecorationActivityBase calls for CloudDecorationActivity.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

public interface CloudDecorationActivityComponent {
    void injectCloudDecorationActivity(CloudDecorationActivity cloudDecorationActivity);
}
