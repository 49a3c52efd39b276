/*
 * Static setters that each write one dependency straight into a package-visible field of
 * MoreSettingActivity. Go by each body for the field written: injectStockManager fills userManager
 * and injectSettingManager fills corpManager.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.RealmSchemaManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class MoreSettingActivity_MembersInjector implements MembersInjector<MoreSettingActivity> {
  public static void injectSettingManager(MoreSettingActivity instance, BasicDataManager messageManager) {
    instance.corpManager = messageManager;
  }

  public static void injectCacheManager(MoreSettingActivity instance, AppManager cacheManager) {
    instance.offlineManager = cacheManager;
  }

  /**
   * Two setters take a DataManager, one for dbManager and one for settingManager, so the argument
   * type alone does not tell them apart.
   */
  public static void injectPermissionManager(MoreSettingActivity instance,
      DataManager permissionManager) {
    instance.dbManager = permissionManager;
  }

  public static void injectAccountManager(MoreSettingActivity instance,
      DataManager accountManager) {
    instance.settingManager = accountManager;
  }

  public static void injectPresenter(MoreSettingActivity instance, MoreSettingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStockManager(MoreSettingActivity instance, UserSession userManager) {
    instance.userManager = userManager;
  }
}
