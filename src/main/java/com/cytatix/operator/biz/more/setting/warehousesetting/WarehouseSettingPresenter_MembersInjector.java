/*
 * Static setters that store a BasicDataManager and an AppManager into a WarehouseSettingPresenter.
 * The presenter's load and save methods dereference these fields, so the setters must run before
 * those methods.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public abstract class WarehouseSettingPresenter_MembersInjector implements MembersInjector<WarehouseSettingPresenter> {

    public static void injectSettingManager(WarehouseSettingPresenter instance, BasicDataManager settingManager) {
        instance.settingManager = settingManager;
    }

    public static void injectDataManager(WarehouseSettingPresenter instance, AppManager dataManager) {
        instance.dataManager = dataManager;
    }
}
