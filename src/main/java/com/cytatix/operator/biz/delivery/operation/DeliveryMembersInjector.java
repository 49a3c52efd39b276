/*
 * Static setters that copy each supplied dependency into one field of DeliveryOperationActivity,
 * next to Dagger's MembersInjector contract. They keep no state and do not depend on each other,
 * so they can be called in any order.
 */
package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class DeliveryMembersInjector implements MembersInjector<DeliveryOperationActivity> {
    /**
     * Each method writes exactly one field, chosen by the code and not by the method name. This
     * one sets accountManager.
     */
    public static void injectUserManager(DeliveryOperationActivity instance, AppManager AccountManager) {
        instance.accountManager = AccountManager;
    }

    public static void injectDataManager(DeliveryOperationActivity instance, DeliveryOperationPresenter deliveryOperationPresenter) {
        instance.deliveryOperationPresenter = deliveryOperationPresenter;
    }

    /**
     * Stores the given UserSession in the activity's permissionManager field.
     */
    public static void injectStockManager(DeliveryOperationActivity instance, UserSession permissionManager) {
        instance.permissionManager = permissionManager;
    }

    public static void injectPrinterManager(DeliveryOperationActivity instance, ModuleFlagChecker messageHelper) {
        instance.messageHelper = messageHelper;
    }
}
