/*
 * Assigns a supplied PayCloudStorePresenter to a PayCloudStoreActivity's payCloudStorePresenter
 * field through a single static method that keeps no state.
 */
package com.cytatix.operator.biz.more.setting.corpmanger.cloud;

import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStorePresenter;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class PayCloudStoreActivityMembersInjector implements MembersInjector<PayCloudStoreActivity> {
    public static void injectPresenter(PayCloudStoreActivity instance, PayCloudStorePresenter presenter) {
        instance.payCloudStorePresenter = presenter;
    }
}
