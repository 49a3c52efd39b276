package com.cytatix.operator.biz.more.setting.salesetting;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class SaleSettingMembersInjector implements MembersInjector {
    public static void injectCorporationManager(SaleSettingActivity instance,
            CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    public static void injectModuleFlagChecker(SaleSettingActivity instance,
            ModuleFlagChecker moduleFlagChecker) {
        instance.moduleFlagChecker = moduleFlagChecker;
    }
}
