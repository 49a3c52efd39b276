/*
 * Static helpers that each store one dependency into a field of a WarehouseSettingActivity. The
 * class is abstract, and its helpers need no instance of it.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public abstract class WarehouseSettingActivity_MembersInjector implements MembersInjector<WarehouseSettingActivity> {

    // Only assigns warehousePresenter; the presenter's own fields are filled elsewhere.
    public static void injectPresenter(WarehouseSettingActivity instance, WarehouseSettingPresenter presenter) {
        instance.warehousePresenter = presenter;
    }

    // The AppManager is stored in accountManager.
    public static void injectDataManager(WarehouseSettingActivity instance, AppManager dataManager) {
        instance.accountManager = dataManager;
    }

    public static void injectShopManager(WarehouseSettingActivity instance, UserSession shopManager) {
        instance.shopManager = shopManager;
    }

    // The ModuleFlagChecker is stored in flagHelper.
    public static void injectResourceHelper(WarehouseSettingActivity instance, ModuleFlagChecker flagHelper) {
        instance.flagHelper = flagHelper;
    }
}
