package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class ComboDeliveryMembersInjector implements MembersInjector<ComboDeliveryOperationActivity> {
    /**
     * Writes the given AppManager straight into the activity's shopManager field.
     */
    public static void injectUserManager(ComboDeliveryOperationActivity instance, AppManager shopManager) {
        instance.shopManager = shopManager;
    }
}
