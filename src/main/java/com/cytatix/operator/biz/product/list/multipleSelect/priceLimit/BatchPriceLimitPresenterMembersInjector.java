/*
 * Sets ProductManager on a BatchPriceLimitPresenter; the field is package-private so that this
 * static setter can assign it.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class BatchPriceLimitPresenterMembersInjector implements MembersInjector<BatchPriceLimitPresenter> {

    public static void injectDataManager(BatchPriceLimitPresenter instance, ProductManager dataManager) {
        instance.dataManager = dataManager;
    }
}
