/*
 * Static setters that write injected dependencies straight into ProductSettingActivity's fields.
 * The class is abstract and has no state, so callers use only the static methods.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class ProductSettingActivityMembersInjector implements MembersInjector<ProductSettingActivity> {
    /**
     * injectDataManager fills accountManager, and injectPresenter fills injectedPresenter.
     */
    public static void injectDataManager(
        ProductSettingActivity instance, BasicDataManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectPresenter(
        ProductSettingActivity instance, ProductSettingPresenter presenter) {
        // Stores whatever is passed, including null, with no check.
        instance.injectedPresenter = presenter;
    }
}
