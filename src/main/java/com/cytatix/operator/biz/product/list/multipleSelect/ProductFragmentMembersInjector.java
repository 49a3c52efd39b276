/*
 * Static setters that write an AppManager, a BasicDataManager and a ProductMultipleChoicePresenter
 * straight into the fragment's fields, so its dependencies can be set one at a time.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

/**
 * 作用：进行 {@link ProductMultipleChoiceFragment} 中依赖的注入
 */
public abstract class ProductFragmentMembersInjector implements MembersInjector {

    public static void injectFragmentManager(ProductMultipleChoiceFragment injectInstance, AppManager manager) {
        // Fields are assigned directly, so they must stay package-visible in the fragment; each
        // call overwrites any earlier value.
        injectInstance.appManager = manager;
    }

    public static void injectFragmentApi(ProductMultipleChoiceFragment injectInstance, BasicDataManager api) {
        injectInstance.dataManager = api;
    }

    public static void injectFragmentPresenter(ProductMultipleChoiceFragment injectInstance, ProductMultipleChoicePresenter presener) {
        injectInstance.choicePresenter = presener;
    }

}
