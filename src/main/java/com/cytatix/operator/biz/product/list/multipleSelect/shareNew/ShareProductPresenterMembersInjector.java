/*
 * Assigns the injected managers to the presenter's package-private fields.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.shareNew;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class ShareProductPresenterMembersInjector implements MembersInjector<ShareProductPresenter> {

    public static void injectDataManager(ShareProductPresenter presenter, BasicDataManager manager) {
        presenter.dataManager = manager;
    }

    public static void injectProductManager(ShareProductPresenter presenter, ProductManager manager) {
        presenter.productManager = manager;
    }
}
