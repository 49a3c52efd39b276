/*
 * Static setters that assign the injected presenter, warehouse manager and module flag checker to
 * EditStoreActivity's package-private fields. createPresenter returns storePresenter, so
 * injectPresenter must run before it.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class EditStoreActivity_MembersInjector implements MembersInjector<EditStoreActivity> {

    public static void injectWarehouseManager(EditStoreActivity instance, BasicDataManager manager) {
        instance.warehouseManager = manager;
    }

    public static void injectPresenter(EditStoreActivity instance, EditStorePresenter presenter) {
        instance.storePresenter = presenter;
    }

    // 注入模块权限管理
    public static void injectPermissionManager(EditStoreActivity instance, ModuleFlagChecker manager) {
        instance.permissionManager = manager;
    }
}
