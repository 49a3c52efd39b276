/*
 * Assigns the two package-private managers of ProductSharePresenter: BasicDataManager for share
 * codes and ProductManager for the card image.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class ProductSharePresenterMembersInjector implements MembersInjector<ProductSharePresenter> {

    public static void injectShareManager(ProductSharePresenter instance, BasicDataManager shareManager) {
        instance.shareManager = shareManager;
    }

    public static void injectDataManager(ProductSharePresenter instance, ProductManager dataManager) {
        instance.dataManager = dataManager;
    }
}
