/*
 * Writes the two managers into MoreSettingPresenter's package-visible fields. Both must be set
 * before loadCorporationSetting or resetInventory is called, since those use them without null
 * checks.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class MoreSettingPresenter_MembersInjector implements MembersInjector<MoreSettingPresenter> {
  public static void injectSettingManager(MoreSettingPresenter instance,
      BasicDataManager messageManager) {
    instance.settingManager = messageManager;
  }

  public static void injectInventoryManager(MoreSettingPresenter instance,
      ProductManager inventoryManager) {
    instance.inventoryManager = inventoryManager;
  }
}
