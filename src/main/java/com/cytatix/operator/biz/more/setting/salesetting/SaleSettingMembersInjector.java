/*
 * Static helpers that assign SaleSettingActivity's two @Inject fields directly, one field per
 * method.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class SaleSettingMembersInjector implements MembersInjector<SaleSettingActivity> {
    /**
     * Works because the field is package-private and this class shares its package.
     */
    public static void injectCorporationManager(SaleSettingActivity instance,
            BasicDataManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    public static void injectModuleFlagChecker(SaleSettingActivity instance,
            ModuleFlagChecker moduleFlagChecker) {
        instance.moduleFlagChecker = moduleFlagChecker;
    }
}
