/*
 * Static setters that write an injected CloudStockTypePresenter2 and ModuleFlagChecker straight
 * into CloudStockTypeActivity's cloudStockTypePresenter and stockPermissionUtil fields; each
 * touches one field only, so they can run in either order.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypePresenter2;

import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class CloudStockTypeMembersInjector implements MembersInjector<CloudStockTypeActivity> {
    public static void injectPresenter(CloudStockTypeActivity instance, CloudStockTypePresenter2 presenter) {
        instance.cloudStockTypePresenter = presenter;
    }

    public static void injectPermissionManager(CloudStockTypeActivity instance, ModuleFlagChecker permissionManager) {
        instance.stockPermissionUtil = permissionManager;
    }
}
