/*
 * Holds the static setter for ProductSettingPresenter.dataManager, which the constructor leaves
 * unset. It must run before any presenter method touches the data manager.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class ProductSettingPresenterMembersInjector implements MembersInjector<ProductSettingPresenter> {
    /**
     * Writes the BasicDataManager into the presenter's package-visible field.
     */
    public static void injectDataManager(
        ProductSettingPresenter instance, BasicDataManager dataManager) {
        instance.dataManager = dataManager;
    }
}
