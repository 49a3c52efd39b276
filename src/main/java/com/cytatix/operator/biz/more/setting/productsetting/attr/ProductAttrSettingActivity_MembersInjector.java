/*
 * Static setters that write the data manager and the attribute settings presenter straight into
 * the activity's fields, so those fields cannot be private.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.biz.more.setting.productsetting.attr.AttrSettingPresenterImpl;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class ProductAttrSettingActivity_MembersInjector
    implements MembersInjector<ProductAttrSettingActivity> {
    public static void injectCorporationManager(ProductAttrSettingActivity instance,
                                                BasicDataManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    /**
     * The parameter named presenter is stored in the field productAttrSettingPresenter.
     */
    public static void injectPresenter(ProductAttrSettingActivity instance,
                                       AttrSettingPresenterImpl presenter) {
        instance.productAttrSettingPresenter = presenter;
    }
}
