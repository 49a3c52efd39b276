/*
 * Static setters that give a VoiceBroadcastActivity each of its three @Inject fields. Each writes
 * the field directly, so this works only because those fields are package-visible and this class
 * shares their package.
 */
package com.cytatix.operator.biz.more.setting.voicebroadcast;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class VoiceBroadcastActivity_MembersInjector implements MembersInjector<VoiceBroadcastActivity> {

    public static void injectShopManager(VoiceBroadcastActivity instance, BasicDataManager shopManager) {
        instance.shopManager = shopManager;
    }

    public static void injectSequenceManager(VoiceBroadcastActivity instance, DataManager sequenceManager) {
        instance.sequenceManager = sequenceManager;
    }

    public static void injectPermissionHelper(VoiceBroadcastActivity instance, ModuleFlagChecker permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }
}
