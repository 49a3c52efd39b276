package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager2;

import dagger.MembersInjector;

/**
 * 作用：进行 {@link ProductMultipleChoiceFragment} 中依赖的注入
 */
public abstract class ProductFragmentMembersInjector implements MembersInjector {

    /**
     * These static setters write the fragment's fields directly, so those fields cannot be
     * private. Repeated calls keep the last value.
     */
    public static void injectFragmentManager(ProductMultipleChoiceFragment injectInstance, CorporationManager manager) {
        injectInstance.corporationManager = manager;
    }

    public static void injectFragmentApi(ProductMultipleChoiceFragment injectInstance, DataManager2 api) {
        injectInstance.dataManager = api;
    }

    public static void injectFragmentPresenter(ProductMultipleChoiceFragment injectInstance, ProductMultipleChoicePresenter presener) {
        injectInstance.presenter = presener;
    }

}
