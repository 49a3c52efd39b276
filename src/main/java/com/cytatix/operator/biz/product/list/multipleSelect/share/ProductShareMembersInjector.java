/*
 * Static setters for the two package-private injected fields of ProductMultipleShareActivity. One
 * is the data manager that decides whether the link option is visible, the other the presenter
 * that createPresenter passes to the base class.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class ProductShareMembersInjector implements MembersInjector<ProductMultipleShareActivity> {

    public static void injectShareManager(ProductMultipleShareActivity instance, BasicDataManager shareManager) {
        instance.shareManager = shareManager;
    }

    public static void injectPresenter(ProductMultipleShareActivity instance, ProductSharePresenter presenter) {
        instance.injectedPresenter = presenter;
    }
}
