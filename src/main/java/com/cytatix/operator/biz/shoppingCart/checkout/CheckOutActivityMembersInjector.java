/*
 * Static setters, each assigning one dependency straight onto a CheckOutActivity field; that only
 * compiles while those fields stay non-private in this package. Several parameter names differ
 * from the fields they set: the BasicDataManager goes to scanPayConfig, the AppManager to
 * appConfigManager, and the ModuleFlagChecker to featureSwitch.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public abstract class CheckOutActivityMembersInjector implements MembersInjector {

    public static void injectPresenter(CheckOutActivity instance, CheckOutPresenter presenter) {
        instance.checkOutPresenter = presenter;
    }

    public static void injectSettingManager(CheckOutActivity instance, BasicDataManager settingManager) {
        instance.scanPayConfig = settingManager;
    }

    public static void injectCartManager(CheckOutActivity instance, AppManager cartManager) {
        instance.appConfigManager = cartManager;
    }

    /**
     * A Provider is stored rather than a PayType, so the activity gets its PayType only when it
     * calls get().
     */
    @Named("le_pay")
    public static void injectLePayProvider(CheckOutActivity instance, Provider<PayType> lePayProvider) {
        instance.lePayProvider = lePayProvider;
    }

    public static void injectConfigManager(CheckOutActivity instance, UserSession sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectWarehouseManager(CheckOutActivity instance, ModuleFlagChecker warehouseManager) {
        instance.featureSwitch = warehouseManager;
    }

}
