/*
 * Static setters that write SettingActivity's injected fields directly. Each setter's target
 * follows its body, not its name: the AppManager goes to dataManager, the UserSession to
 * sessionManager and the ModuleFlagChecker to stockPermissionUtil.
 */
package com.cytatix.operator.biz.more.setting;

import com.cytatix.operator.biz.more.setting.SettingActivity;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
    public static void injectSessionManager(SettingActivity settingActivity, AppManager appManager) {
        settingActivity.dataManager = appManager;
    }

    public static void injectPreferenceHelper(SettingActivity settingActivity, UserSession sessionManager) {
        settingActivity.sessionManager = sessionManager;
    }

    public static void injectDeviceUtils(SettingActivity settingActivity, ModuleFlagChecker moduleFlagChecker) {
        settingActivity.stockPermissionUtil = moduleFlagChecker;
    }
}
