package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public abstract class ProductSettingPresenterMembersInjector implements MembersInjector<ProductSettingPresenter> {
    /**
     * Writes the CorporationManager into the presenter's package-visible field.
     */
    public static void injectDataManager(
        ProductSettingPresenter instance, CorporationManager dataManager) {
        instance.dataManager = dataManager;
    }
}
