package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * Writes dependencies straight into the activity's fields, so those fields must stay visible
 * within this package.
 */
public abstract class ProductAttrSettingActivity_MembersInjector
    implements MembersInjector<ProductAttrSettingActivity> {
    public static void injectCorporationManager(ProductAttrSettingActivity instance,
                                                CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    public static void injectPresenter(ProductAttrSettingActivity instance,
                                       AttrSettingPresenterImpl presenter) {
        instance.productAttrSettingPresenter = presenter;
    }
}
