/*
 * Static setters that write each injected dependency straight into a non-private field of
 * MainDrawerFragment, one call per field.
 */
package com.cytatix.operator.biz;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class MainDrawerFragmentMembersInjector implements MembersInjector {
    /**
     * No null check: whatever the component supplies is stored as is.
     */
    public static void injectApiManager(MainDrawerFragment mainDrawerFragment, KpOperatorApiManager apiManager) {
        mainDrawerFragment.apiManager = apiManager;
    }

    public static void injectBulletinManager(MainDrawerFragment mainDrawerFragment, BulletinManager bulletinManager) {
        mainDrawerFragment.bulletinManager = bulletinManager;
    }

    /**
     * Writes the BasicDataManager into corpManager; method names and target fields also differ in
     * injectServiceManager, injectLoginManager and injectSettings below.
     */
    public static void injectPermissionManager(MainDrawerFragment mainDrawerFragment, BasicDataManager corpManager) {
        mainDrawerFragment.corpManager = corpManager;
    }

    public static void injectServiceManager(MainDrawerFragment mainDrawerFragment, AppManager serviceManager) {
        mainDrawerFragment.systemManager = serviceManager;
    }

    public static void injectLoginManager(MainDrawerFragment mainDrawerFragment, UserSession userManager) {
        mainDrawerFragment.userManager = userManager;
    }

    public static void injectSettings(MainDrawerFragment mainDrawerFragment, ModuleFlagChecker settings) {
        mainDrawerFragment.permissionChecker = settings;
    }
}
