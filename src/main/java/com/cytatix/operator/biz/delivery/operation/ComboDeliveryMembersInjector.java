package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.manager.DataManager2;

import dagger.MembersInjector;

public abstract class ComboDeliveryMembersInjector implements MembersInjector<ComboDeliveryOperationActivity> {
    /**
     * Writes the given DataManager2 straight into the activity's shopManager field.
     */
    public static void injectUserManager(ComboDeliveryOperationActivity instance, DataManager2 shopManager) {
        instance.shopManager = shopManager;
    }
}
