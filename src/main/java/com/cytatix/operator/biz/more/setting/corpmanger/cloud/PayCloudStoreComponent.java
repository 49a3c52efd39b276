/*
 * Declares the single injection entry point that Hilt_PayCloudStoreActivity.inject calls.
 */
package com.cytatix.operator.biz.more.setting.corpmanger.cloud;

public interface PayCloudStoreComponent {

    void inject(PayCloudStoreActivity activity);
}
