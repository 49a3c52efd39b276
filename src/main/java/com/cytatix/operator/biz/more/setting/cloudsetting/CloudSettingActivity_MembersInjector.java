/*
 * Static setters that assign CloudSettingActivity's package-private fields directly, passing null
 * through unchanged.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class CloudSettingActivity_MembersInjector implements MembersInjector<CloudSettingActivity> {
  /**
   * Method names do not match the fields they set: injectCorpManager sets corpSettingManager,
   * injectSettingManager sets dataManager, injectLoginManager sets userManager and
   * injectAppSettings sets permissionChecker.
   */
  public static void injectCorpManager(CloudSettingActivity instance, BasicDataManager corpSettingManager) {
    instance.corpSettingManager = corpSettingManager;
  }

  public static void injectSettingManager(CloudSettingActivity instance, ReceiptManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectLoginManager(CloudSettingActivity instance, UserSession userManager) {
    instance.userManager = userManager;
  }

  public static void injectAppSettings(CloudSettingActivity instance, ModuleFlagChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
