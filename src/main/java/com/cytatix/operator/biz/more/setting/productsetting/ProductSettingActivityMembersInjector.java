package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public abstract class ProductSettingActivityMembersInjector implements MembersInjector<ProductSettingActivity> {
    /**
     * injectDataManager fills accountManager, and injectPresenter fills presenter58.
     */
    public static void injectDataManager(
        ProductSettingActivity instance, CorporationManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectPresenter(
        ProductSettingActivity instance, ProductSettingPresenter presenter) {
        instance.presenter58 = presenter;
    }
}
