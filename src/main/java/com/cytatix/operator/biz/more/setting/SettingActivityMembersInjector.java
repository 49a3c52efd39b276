package com.cytatix.operator.biz.more.setting;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

/**
 * Each setter writes one SettingActivity field directly. The field assigned is the one in the
 * body, whatever the method name says.
 */
public abstract class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
    public static void injectSessionManager(SettingActivity settingActivity, DataManager2 dataManager2) {
        settingActivity.dataManager = dataManager2;
    }

    public static void injectPreferenceHelper(SettingActivity settingActivity, SessionManager sessionManager) {
        settingActivity.sessionManager = sessionManager;
    }

    public static void injectDeviceUtils(SettingActivity settingActivity, ModuleFlagChecker moduleFlagChecker) {
        settingActivity.stockPermissionUtil = moduleFlagChecker;
    }
}
