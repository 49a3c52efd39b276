/*
 * Injection entry point that CloudCustomActivityBase calls to fill CloudCustomActivity.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

public interface CloudCustomActivityComponent {

    void injectCloudCustomActivity(CloudCustomActivity activity);


}
