/*
 * Static setters for CheckOutSettingActivity's two @Inject fields. Each assigns its argument
 * directly, so the fields must stay non-private, and here the parameter names match the fields
 * they set.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class CheckOutSettingActivityMembersInjector implements MembersInjector {

    public static void injectSettingManager(CheckOutSettingActivity instance, BasicDataManager settingManager) {
        instance.settingManager = settingManager;
    }

    public static void injectWarehouseManager(CheckOutSettingActivity instance, ModuleFlagChecker warehouseManager) {
        instance.warehouseManager = warehouseManager;
    }

}
